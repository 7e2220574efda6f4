/*
 * Static, so the choices outlast each screen; the tests reset stageView and page by hand.
 */
package stickman.gladiator.warriors;

/**
 * What the level select shows and what the player chose there.
 */
public class SelectionState {
   static boolean stageView = true;
   static int page;
   static int stageIndex;
   static int levelIndex;
   static int defaultAnim = Fighter.ANIM_READY;
   static int[] iconIndices = new int[90];

   static {
      // Five tiers of eighteen levels, each with its icon.
      for(int level = 0; level < 90; ++level) {
         // Integer division: levels 0 to 17 get icon 0, 18 to 35 icon 1, and 72 to 89 icon 4.
         iconIndices[level] = level / 18;
      }
   }
}
