/*
 * A screen's constructor calls startIntro, its update calls updateState or toLevelSelect each
 * frame, and its render calls drawState. startTransition begins the fade out, whose end, state 4,
 * tells the screen to change.
 */
package stickman.gladiator.warriors;

import stickman.framework.graphics.Animation;
import stickman.framework.impl.Game;

/**
 * The fade between screens, drawn with AssetLoader's dot animations over the whole world.
 * state: 0 none, 1 fading in, 2 fading out, 4 faded out (the screen changes on it).
 */
public class Transition {
   static int state;
   static float stateTime;

   static void startIntro() {
      state = 1;
      stateTime = 0.0F;
   }

   // Every caller passes false; nothing shows what true would change.
   static void startTransition(boolean alternate) {
      state = 2;
      stateTime = 0.0F;
   }

   static void updateState(float deltaTime) {
      if(state == 1 || state == 2) {
         stateTime += deltaTime;
         Animation fade = AssetLoader.dotAnimation;
         // Both fades last the dot animation's full length; 10 frames of 0.05 s, for one, end at
         // stateTime 0.5. State 4 is then left alone until startIntro runs again.
         if(stateTime >= fade.frameDuration * fade.frames.length) {
            state = state == 1 ? 0 : 4;
         }
      }
   }

   /** For the screens that lead back to the level select: true while a fade runs or once it ends there. */
   static boolean toLevelSelect(stickman.framework.Game game, float deltaTime) {
      updateState(deltaTime);
      if(state == 4) {
         game.setScreen(new LevelSelectScreen(game));
      }
      return state != 0;
   }

   static void drawState(Game activity, float offsetX) {
      if(state == 1) {
         activity.spriteBatch.draw(360.0F + offsetX, 240.0F, 720.0F, 480.0F, AssetLoader.dotAnimationReverse.getKeyFrame(stateTime, false));
      } else if(state >= 2) {
         // State 4 keeps drawing the fade out at its frozen stateTime, so the screen stays covered
         // until it changes.
         activity.spriteBatch.draw(360.0F + offsetX, 240.0F, 720.0F, 480.0F, AssetLoader.dotAnimation.getKeyFrame(stateTime, false));
      }
   }
}
