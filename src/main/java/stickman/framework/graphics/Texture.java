/*
 * Keeps an asset path and a GL texture name. The constructor calls reload, which decodes the
 * image, records its pixel size for TextureRegion and uploads it. bind makes it the current 2D
 * texture for drawing, and dispose deletes the GL texture.
 */
package stickman.framework.graphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import stickman.framework.impl.Game;

/**
 * An image from the assets, uploaded to GL. reload uploads it again into a new GL context.
 */
public class Texture {
    final Game game;
    final String file;
    int textureId;
    public int width;
    public int height;

    public Texture(Game game, String file) {
        this.game = game;
        this.file = file;
        reload();
    }

    public void reload() {
        // Calls GL directly, so it needs the GL thread with a current context.
        GL10 gl = game.getGraphics().getGL();
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        // Each reload takes a fresh texture name instead of reusing textureId.
        textureId = ids[0];
        try (InputStream in = game.getAssets().open(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            // Nearest filtering keeps pixel edges sharp when sprites are scaled.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
            // Unbinding leaves no texture current once the upload is done.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            // GL now holds its own copy, so the bitmap's pixels can be freed.
            bitmap.recycle();
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked IllegalArgumentException naming
            // the file.
            throw new IllegalArgumentException("Couldn't load texture '" + file + "'", e);
        }
    }

    public void bind() {
        game.getGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        game.getGraphics().getGL().glDeleteTextures(1, new int[] {textureId}, 0);
    }
}
