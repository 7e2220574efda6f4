/*
 * An immutable hit area in world units, which Collision.overlaps tests points against.
 */
package stickman.framework.math;

/**
 * A rectangle given by its lower-left corner, its width and its height.
 */
public class Button {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Button(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
