/*
 * Input.onTouch fills one of these per motion event, so other action codes, such as moves, also
 * appear.
 */
package stickman.framework.input;

/**
 * One touch in screen pixels. type is the MotionEvent action: 0 finger down, 1 finger lifted.
 */
public class TouchEvent {
    public int type;
    public int x;
    public int y;
}
