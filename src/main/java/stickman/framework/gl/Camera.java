/*
 * Maps a fixed world size onto whatever pixel size the surface has. update resets the viewport and
 * an orthographic projection, and touchToWorld scales touches in the same way.
 */
package stickman.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import stickman.framework.impl.Graphics;
import stickman.framework.math.Point;

/**
 * Shows a world of width x height, y up, on the whole surface.
 */
public class Camera {
    final Graphics graphics;
    final float width;
    final float height;

    public Camera(Graphics graphics, float width, float height) {
        this.graphics = graphics;
        this.width = width;
        this.height = height;
    }

    public void update() {
        GL10 gl = graphics.getGL();
        gl.glViewport(0, 0, graphics.getWidth(), graphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, width, 0, height, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /** Turns a touch in screen pixels, y down, into world coordinates. */
    public void touchToWorld(Point touch) {
        // On a 1440x960 surface with a 720x480 world, a touch at (720, 240) becomes (360, 360); y
        // is flipped because screen y grows downward.
        touch.set(touch.x / graphics.getWidth() * width, (1 - touch.y / graphics.getHeight()) * height);
    }
}
