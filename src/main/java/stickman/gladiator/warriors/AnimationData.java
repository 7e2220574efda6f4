/*
 * Indexed by Fighter's ANIM constants. Fighter takes half the count, rounded down, as the frame
 * where a blow lands.
 */
package stickman.gladiator.warriors;

/**
 * Frames of each fighter animation that Fighter.setAnimation takes: ready, moving, striking and
 * falling play AssetLoader.boneAnimations 0 to 3 (three frames each), hurt plays tiltAnimation (four).
 */
public class AnimationData {
   static final int[] frameCounts = {3, 3, 3, 3, 4};
}
