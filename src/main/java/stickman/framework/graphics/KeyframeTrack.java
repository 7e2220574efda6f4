/*
 * Adds a looping flag and an x, y offset pair per frame, filled in frame order by chained
 * addOffset calls.
 */
package stickman.framework.graphics;

/**
 * An animation whose frames are each drawn at an offset of their own from the owner's position.
 */
public class KeyframeTrack extends Animation {
    public final boolean looping;
    public final float[] offsets;
    int offsetCount;

    public KeyframeTrack(float frameDuration, boolean looping, TextureRegion[] frames) {
        super(frameDuration, frames);
        this.looping = looping;
        this.offsets = new float[frames.length * 2];
    }

    /** Sets the next frame's offset. */
    public KeyframeTrack addOffset(float x, float y) {
        // offsetCount advances by two per call. A call beyond the frame count throws
        // ArrayIndexOutOfBoundsException, and any offsets never set stay 0.
        offsets[offsetCount++] = x;
        offsets[offsetCount++] = y;
        return this;
    }
}
