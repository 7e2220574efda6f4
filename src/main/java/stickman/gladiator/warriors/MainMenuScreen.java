/*
 * Runs the title screen, where any tap moves on to LevelSelectScreen through a transition. The
 * exception is a tap while GameProgress.signInQuestionDue is set, which opens a Yes/No sign-in
 * dialog instead. The dialog's answer is saved to the progress file, and a Yes puts off
 * Hud.connect() to the next update() through pendingConnect. updateTransition() runs before input
 * on every frame and swaps the screen when Transition.state reaches 4; render() only reads
 * confirmOpen and the shared assets.
 */
package stickman.gladiator.warriors;

import java.util.Iterator;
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

public class MainMenuScreen extends Screen {
   SpriteBatch renderer;
   Camera viewport;
   Point touchPoint;
   Button yesButton;
   Button noButton;
   /**
    * While this is true, taps are tested only against yesButton and noButton, and a tap anywhere
    * else does nothing.
    */
   boolean confirmOpen;
   boolean pendingConnect;

   public MainMenuScreen(Game game) {
      super(game);
      this.renderer = activity.spriteBatch;
      this.viewport = new Camera(graphics, 720.0F, 480.0F);
      this.touchPoint = new Point();
      this.yesButton = new Button(144.0F, 116.0F, 216.0F, 104.0F);
      this.noButton = new Button(360.0F, 116.0F, 216.0F, 104.0F);
      this.confirmOpen = false;
      this.pendingConnect = false;
      Audio.stopMusic();
      this.activity.menuReady = true;
      this.initLayout();
      // The account connects only when signInWanted and firstTitleOfRun are both set.
      // firstTitleOfRun is cleared right after, so a later construction skips the connect unless
      // something sets it again.
      if(GameProgress.signInWanted && GameProgress.firstTitleOfRun) {
         Hud.connect();
      }

      Transition.startIntro();
      GameProgress.firstTitleOfRun = false;
   }

   /**
    * Returns true while the transition is in states 1 to 3, or on the frame it swaps to
    * LevelSelectScreen, so update() skips input in those frames.
    */
   private boolean updateTransition(float deltaTime) {
      boolean handled = false;
      Transition.updateState(deltaTime);
      switch(Transition.state) {
      case 1:
      case 2:
      case 3:
         handled = true;
         break;
      case 4:
         this.game.setScreen(new LevelSelectScreen(this.game));
         handled = true;
         break;
      }
      return handled;
   }

   @Override
   public void onEnter() {
      this.initLayout();
   }

   @Override
   public void update(float deltaTime) {
      this.game.getInput().update();
      List<TouchEvent> events = this.game.getInput().getEvents();
      Hud.update(deltaTime);
      // Hud.update() runs before this check, so the account keeps updating even on frames where
      // input is skipped.
      if(!this.updateTransition(deltaTime)) {
         // pendingConnect is set by Yes. The connect happens on the following frame, and that
         // frame's touches are ignored.
         if(this.pendingConnect) {
            this.pendingConnect = false;
            Hud.connect();
         } else {
            Iterator<TouchEvent> iterator = events.iterator();

            while(iterator.hasNext()) {
               TouchEvent event = iterator.next();
               this.touchPoint.set(event.x, event.y);
               this.viewport.touchToWorld(this.touchPoint);
               // Only finger-up events act. Down and move events are read and then ignored.
               if(event.type == MotionEvent.ACTION_UP) {
                  // any tap leaves the title, unless the confirm dialog has to be shown first
                  if(!this.confirmOpen) {
                     AssetLoader.playSound(AssetLoader.keyPressedSound);
                     // signInQuestionDue is cleared as the dialog opens, so the dialog is shown at
                     // most once per setting of the flag.
                     if(GameProgress.signInQuestionDue) {
                        GameProgress.signInQuestionDue = false;
                        this.confirmOpen = true;
                     } else {
                        // startTransition only starts the fade. The screen swap itself happens in
                        // updateTransition() once the state reaches 4.
                        Transition.startTransition(false);
                     }
                     // Returning after the first tap keeps later events in the same batch from
                     // acting as well.
                     return;
                  }
                  // Same layout and saved flags as the dialog in LevelSelectScreen: Yes saves
                  // signInWanted true, No saves it false.
                  if(Collision.overlaps(this.yesButton, this.touchPoint)) {
                     AssetLoader.playSound(AssetLoader.keyPressedSound);
                     this.confirmOpen = false;
                     GameProgress.signInQuestionDue = false;
                     GameProgress.signInWanted = true;
                     this.pendingConnect = true;
                     GameProgress.save(this.game.getProgressFile());
                     return;
                  }
                  
                  if(Collision.overlaps(this.noButton, this.touchPoint)) {
                     AssetLoader.playSound(AssetLoader.keyPressedSound);
                     this.confirmOpen = false;
                     GameProgress.signInQuestionDue = false;
                     GameProgress.signInWanted = false;
                     GameProgress.save(this.game.getProgressFile());
                     return;
                  }               
               }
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
      // The background is drawn first, then six 120-wide tiles that cover the full 720 width, with
      // centres from 60 to 660.
      this.renderer.draw(360.0F, 240.0F, 720.0F, 480.0F, AssetLoader.barFrames[0]);
      
      for(int tile = 0; tile < 6; ++tile) {
         this.renderer.draw(tile * 120 + 60, 40.0F, 120.0F, 160.0F, AssetLoader.figureFrames[5]);
      }
      // Shields and figures are drawn in pairs at x 50, 300, 500 and 600, each figure placed above
      // its shield.
      this.renderer.draw(50.0F, 40.0F,  160.0F, 160.0F, AssetLoader.shieldFrames[0]);
      this.renderer.draw(50.0F, 192.0F, 128.0F, 176.0F, AssetLoader.boneFrameGrid[1][2]);
      this.renderer.draw(300.0F, 40.0F, 160.0F, 160.0F, AssetLoader.shieldFrames[1]);
      this.renderer.draw(300.0F, 192.0F, 128.0F, 176.0F, AssetLoader.boneFrameGrid[0][2]);
      this.renderer.draw(500.0F, 40.0F, 160.0F, 160.0F, AssetLoader.shieldFrames[0]);
      // The negative widths draw the two right-hand figures mirrored.
      this.renderer.draw(500.0F, 192.0F, -128.0F, 176.0F, AssetLoader.boneFrameGrid[1][2]);
      this.renderer.draw(600.0F, 40.0F, 160.0F, 160.0F, AssetLoader.shieldFrames[2]);
      this.renderer.draw(600.0F, 192.0F, -128.0F, 176.0F, AssetLoader.boneFrameGrid[0][2]);
      // The title banner is drawn over the figures in the upper part of the screen.
      this.renderer.draw(360.0F, 328.0F, 400.0F, 232.0F, AssetLoader.titleBanner);
      if(this.confirmOpen) {
         // The dialog is drawn the same way as in LevelSelectScreen: a full-screen dimming sprite
         // and then the 480 x 288 panel that holds yesButton and noButton.
         this.renderer.draw(360.0F, 240.0F, 720.0F, 480.0F, AssetLoader.dotStrip[7]);
         this.renderer.draw(360.0F, 240.0F, 480.0F, 288.0F, AssetLoader.logoPanel);
      }
      Transition.drawState(this.activity, 0.0F);
      this.renderer.end();
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
   }

   @Override
   public void onExit() {
      this.releaseLayout();
   }

   @Override
   public void onPause() {
   }

   private void initLayout() {
   }

   private void releaseLayout() {
   }
}
