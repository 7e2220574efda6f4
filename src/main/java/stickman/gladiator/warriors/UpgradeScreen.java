/*
 * Draws three upgrade panels, each with its level and price, and turns each finger lift into a
 * purchase or a return. update runs the shared Transition first and handles no input while a fade
 * runs; only then does it test the back button and the three buttons in world coordinates. buy and
 * priceOf are static and work on GameProgress alone, so tests call them with no screen. Each
 * bought level is saved to the progress file at once.
 */
package stickman.gladiator.warriors;

import java.util.List;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import stickman.framework.Game;
import stickman.framework.gl.Camera;
import stickman.framework.gl.SpriteBatch;
import stickman.framework.input.TouchEvent;
import stickman.framework.math.Button;
import stickman.framework.math.Collision;
import stickman.framework.math.Point;
import stickman.framework.screen.Screen;

/**
 * The upgrades that BattleScreen reads through GameProgress.getUpgradeLevel: 0 the blow, 1 the
 * health, 2 the speed. A tap on one buys its next level with coins; the back button fades to the
 * level select.
 */
public class UpgradeScreen extends Screen {
   SpriteBatch renderer;
   Camera viewport;
   Point touchPoint;
   Button[] upgradeButtons;
   Button backButton;

   public UpgradeScreen(Game game) {
      super(game);
      this.renderer = activity.spriteBatch;
      this.viewport = new Camera(graphics, 720.0F, 480.0F);
      this.touchPoint = new Point();
      this.upgradeButtons = new Button[3];
      for(int upgrade = 0; upgrade < 3; ++upgrade) {
         // Upgrade 2 gets x 470 with width 200; render centres its panel at upgrade * 220 + 130,
         // here 570, which is half a width past the button's x.
         this.upgradeButtons[upgrade] = new Button(upgrade * 220 + 30, 120.0F, 200.0F, 240.0F);
      }
      this.backButton = new Button(0.0F, 400.0F, 120.0F, 80.0F);
      Transition.startIntro();
   }

   static int priceOf(int upgrade) {
      // The price rises by 20 per level owned: level 0 costs 20, level 1 costs 40 and level 2
      // costs 60.
      return 20 * (GameProgress.getUpgradeLevel(upgrade) + 1);
   }

   /** Buys one level when the coins suffice; false leaves everything as it was. */
   static boolean buy(int upgrade) {
      int price = priceOf(upgrade);
      // Exact coins suffice: 40 coins pay a price of 40, leaving 0.
      if(GameProgress.coins < price) {
         return false;
      }
      GameProgress.coins -= price;
      ++GameProgress.upgradeLevels[upgrade];
      return true;
   }

   @Override
   public void update(float deltaTime) {
      this.game.getInput().update();
      List<TouchEvent> events = this.game.getInput().getEvents();
      // Nothing is handled while a fade runs, including the constructor's fade in, or once the
      // fade out has set the level select; the events fetched above then go unused.
      if(Transition.toLevelSelect(this.game, deltaTime)) {
         return;
      }
      for(TouchEvent event : events) {
         // Each touch is turned into the 720 by 480 world before the hit tests, and only a finger
         // lift acts.
         this.touchPoint.set(event.x, event.y);
         this.viewport.touchToWorld(this.touchPoint);
         if(event.type != MotionEvent.ACTION_UP) {
            continue;
         }
         if(Collision.overlaps(this.backButton, this.touchPoint)) {
            AssetLoader.playSound(AssetLoader.keyPressedSound);
            Transition.startTransition(false);
            // Returning drops the rest of this frame's events once the fade out has started.
            return;
         }
         for(int upgrade = 0; upgrade < 3; ++upgrade) {
            if(Collision.overlaps(this.upgradeButtons[upgrade], this.touchPoint)) {
               if(buy(upgrade)) {
                  // Only a bought level is saved; a refusal changes nothing and writes nothing.
                  GameProgress.save(this.game.getProgressFile());
                  AssetLoader.playSound(AssetLoader.keyPressedSound);
               } else {
                  AssetLoader.playSound(AssetLoader.errorSound);
               }
               // One tap buys at most one level, and any later events of this frame are dropped.
               return;
            }
         }
      }
   }

   @Override
   public void render(float deltaTime) {
      GL10 gl = this.graphics.getGL();
      this.viewport.update();
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      this.renderer.begin(AssetLoader.mainAtlas);
      this.renderer.draw(360.0F, 240.0F, 720.0F, 480.0F, AssetLoader.barFrames[3]);
      this.renderer.draw(60.0F, 440.0F, 48.0F, 48.0F, AssetLoader.iconBack);
      NumberDrawer.drawNumberWithIcon(680.0F, 440.0F, GameProgress.coins, 2, 0);
      for(int upgrade = 0; upgrade < 3; ++upgrade) {
         float x = upgrade * 220 + 130;
         this.renderer.draw(x, 240.0F, 200.0F, 240.0F, AssetLoader.menuPanelLarge);
         this.renderer.draw(x, 290.0F, 96.0F, 96.0F, upgrade == 0 ? AssetLoader.squareIconA : (upgrade == 1 ? AssetLoader.squareIconB : AssetLoader.squareIconC));
         NumberDrawer.drawLargeNumber(x, 200.0F, GameProgress.getUpgradeLevel(upgrade), 1, false);
         // The last argument is 1 while the coins fall short of the price, otherwise 0.
         NumberDrawer.drawNumberWithIcon(x, 150.0F, priceOf(upgrade), 1, GameProgress.coins < priceOf(upgrade) ? 1 : 0);
      }
      // Drawn last in the batch, so the fade covers everything else.
      Transition.drawState(this.activity, 0.0F);
      this.renderer.end();
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
   }

   @Override
   public void onEnter() {
   }

   @Override
   public void onExit() {
   }

   @Override
   public void onPause() {
   }
}
