/*
 * Each sprite is four vertices of x, y, u, v floats, written into vertices and copied into a
 * direct buffer on end to be drawn as indexed triangles. The indices are built once in the
 * constructor, since every sprite uses the same two-triangle pattern. begin binds the texture and
 * clears the counters, draw appends, and end uploads, draws and clears again, so each begin needs
 * a matching end.
 */
package stickman.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import stickman.framework.graphics.Texture;
import stickman.framework.graphics.TextureRegion;
import stickman.framework.impl.Graphics;

/**
 * Gathers the sprites drawn between begin and end into one vertex array and draws them with the
 * texture given to begin. A full batch is drawn at once and starts again.
 */
public class SpriteBatch {
    final Graphics graphics;
    final int maxSprites;
    final float[] vertices;
    final FloatBuffer vertexBuffer;
    final ShortBuffer indexBuffer;
    int sprites;
    int vertexIndex;

    public SpriteBatch(Graphics graphics, int maxSprites) {
        this.graphics = graphics;
        this.maxSprites = maxSprites;
        // Sixteen floats per sprite: four corners, each with x, y, u and v.
        this.vertices = new float[maxSprites * 16];
        // A direct native-order buffer that GL can read from, at 4 bytes per float.
        this.vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Six short indices per sprite at 2 bytes each gives 12 bytes.
        this.indexBuffer = ByteBuffer.allocateDirect(maxSprites * 12).order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int sprite = 0; sprite < maxSprites; sprite++) {
            int corner = sprite * 4;
            // Two triangles per quad, corners 0-1-2 and 2-3-0; sprite 1, for example, gives 4, 5,
            // 6, 6, 7, 4.
            indexBuffer.put(new short[] {(short) corner, (short) (corner + 1), (short) (corner + 2),
                    (short) (corner + 2), (short) (corner + 3), (short) corner});
        }
        // flip sets the limit to the indices written and moves the position back to 0 for
        // glDrawElements.
        indexBuffer.flip();
    }

    public void begin(Texture texture) {
        texture.bind();
        sprites = 0;
        vertexIndex = 0;
    }

    /** Centred on x, y; a negative width mirrors the region. */
    public void draw(float x, float y, float width, float height, TextureRegion region) {
        // A full batch is drawn and emptied before the new sprite is added, and the bound texture
        // stays the same.
        if (sprites == maxSprites) {
            end();
        }
        float left = x - width / 2;
        float right = x + width / 2;
        float bottom = y - height / 2;
        float top = y + height / 2;
        // The bottom corners take v2 because region v grows downward from the texture's top. With
        // a negative width, left lies right of right, so the u values land mirrored.
        vertex(left, bottom, region.u1, region.v2);
        vertex(right, bottom, region.u2, region.v2);
        vertex(right, top, region.u2, region.v1);
        vertex(left, top, region.u1, region.v1);
        sprites++;
    }

    private void vertex(float x, float y, float u, float v) {
        vertices[vertexIndex++] = x;
        vertices[vertexIndex++] = y;
        vertices[vertexIndex++] = u;
        vertices[vertexIndex++] = v;
    }

    public void end() {
        GL10 gl = graphics.getGL();
        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, vertexIndex);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // Interleaved layout with a 16-byte stride: positions start at float 0 and texture
        // coordinates at float 2.
        vertexBuffer.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        vertexBuffer.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
        // Six indices per sprite; when no sprite was added, nothing is drawn.
        gl.glDrawElements(GL10.GL_TRIANGLES, sprites * 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        sprites = 0;
        vertexIndex = 0;
    }
}
