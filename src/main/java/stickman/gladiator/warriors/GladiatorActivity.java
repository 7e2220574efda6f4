/*
 * Uses the current screen as the sign that the one-time start has run. setScreen comes last, after
 * the assets, saved progress and sprite batch exist, so any later surface only reloads textures.
 * onDestroy disposes AssetLoader only when that start happened.
 */
package stickman.gladiator.warriors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import stickman.framework.gl.SpriteBatch;
import stickman.framework.impl.Game;

/**
 * The launcher activity. The first GL surface loads the art, the sounds and the saved progress and
 * opens the title screen; a later one means the GL context was lost, so only the textures load again.
 */
public class GladiatorActivity extends Game {

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      super.onSurfaceCreated(gl, config);
      if(this.getCurrentScreen() != null) {
         AssetLoader.reloadTextures();
         return;
      }
      AssetLoader.loadSplash(this);
      AssetLoader.load(this);
      GameProgress.load(this.getProgressFile());
      this.spriteBatch = new SpriteBatch(this.getGraphics(), 200);
      // NumberDrawer draws through this shared batch, so it must be set before the first screen
      // draws any numbers.
      NumberDrawer.batch = this.spriteBatch;
      AssetLoader.startMusic();
      this.setScreen(new MainMenuScreen(this));
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if(this.getCurrentScreen() != null) {
         AssetLoader.dispose();
      }
   }
}
