/*
 * impl.Game's renderer callbacks fill these fields, so readers always see the latest surface's GL
 * and pixel size.
 */
package stickman.framework.impl;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL of the current surface and its size in screen pixels.
 */
public class Graphics {
    GL10 gl;
    int width;
    int height;

    public GL10 getGL() {
        return gl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
