/*
 * Turns a pixel rectangle into 0 to 1 texture coordinates, using the texture's size at
 * construction.
 */
package stickman.framework.graphics;

/**
 * A rectangle of a texture, given in texture pixels from its top-left corner.
 */
public class TextureRegion {
    public final Texture texture;
    public final float u1;
    public final float v1;
    public final float u2;
    public final float v2;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.texture = texture;
        // For example, x 64 and width 32 on a 256-pixel-wide texture give u1 0.25 and u2 0.375.
        this.u1 = x / texture.width;
        this.v1 = y / texture.height;
        this.u2 = (x + width) / texture.width;
        this.v2 = (y + height) / texture.height;
    }
}
