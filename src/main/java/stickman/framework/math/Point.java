/*
 * A mutable pair of floats; set returns the point so calls can be chained.
 */
package stickman.framework.math;

public class Point {
    public float x;
    public float y;

    public Point set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
