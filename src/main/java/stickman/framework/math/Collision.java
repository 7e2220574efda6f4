/*
 * Tests whether a point lies in a button's rectangle with its edges included; a 100x50 button at
 * (10, 20) contains (110, 70).
 */
package stickman.framework.math;

public class Collision {
    public static boolean overlaps(Button button, Point point) {
        return point.x >= button.x && point.x <= button.x + button.width
                && point.y >= button.y && point.y <= button.y + button.height;
    }
}
