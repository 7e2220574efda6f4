package stickman.gladiator.warriors;

public class AnimationData {
   static final int[] frameCounts = {3, 3, 3, 3, 4};
}
