/*
 * Picks a frame by dividing elapsed time by frameDuration; the frames array given is kept as is,
 * not copied.
 */
package stickman.framework.graphics;

/**
 * Frames shown one after another, each for frameDuration seconds.
 */
public class Animation {
    public final float frameDuration;
    public final TextureRegion[] frames;

    public Animation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /** Past the last frame, a looping animation starts again and another stays on its last. */
    public TextureRegion getKeyFrame(float stateTime, boolean looping) {
        // With 0.1 s frames and three frames, stateTime 0.45 gives frame 4: looping shows frame 4
        // % 3 = 1, and otherwise the last frame, 2.
        int frame = (int) (stateTime / frameDuration);
        return frames[looping ? frame % frames.length : Math.min(frame, frames.length - 1)];
    }
}
