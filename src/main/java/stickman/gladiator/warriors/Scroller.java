/*
 * Moves one static offset at 600 units a second; reachedBottom must run every frame, as it drives
 * both the fall and the climb back.
 */
package stickman.gladiator.warriors;

/**
 * The bottom bar's slide: lower sends it down from its rest height to its hidden one, and it comes
 * back up on its own. reachedBottom moves it and is true once, on the frame it reaches the bottom.
 */
public class Scroller {
   static final float SPEED = 600.0F;
   static float offsetY;
   static float restY;
   static float hiddenY;
   // 0 at rest, 1 going down, 2 coming back up
   static int phase;

   static void setRange(int rest, int hidden) {
      restY = rest;
      hiddenY = hidden;
      offsetY = rest;
      phase = 0;
   }

   static void lower() {
      phase = 1;
   }

   static boolean reachedBottom(float deltaTime) {
      if(phase == 1) {
         // Going down subtracts, so hiddenY sits below restY; Math.max lands the last step exactly
         // on hiddenY for the equality test: offsetY 40, hiddenY 0 and deltaTime 0.1 give 40 - 60
         // = -20, clamped to 0, and true comes back.
         offsetY = Math.max(hiddenY, offsetY - SPEED * deltaTime);
         if(offsetY == hiddenY) {
            phase = 2;
            return true;
         }
      } else if(phase == 2) {
         offsetY = Math.min(restY, offsetY + SPEED * deltaTime);
         if(offsetY == restY) {
            phase = 0;
         }
      }
      return false;
   }

   static boolean isScrolling() {
      return phase != 0;
   }
}
