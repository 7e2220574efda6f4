/*
 * Runs the level-selection screen. update() maps each touch into the 720 x 480 world and then acts
 * according to confirmOpen, accountMode and SelectionState.stageView: it starts a transition
 * toward BattleScreen or UpgradeScreen, toggles sound, pages through the level grid, or opens a
 * sign-in dialog. Work that has to wait for the scroller to stop is held in the pending flags and
 * carried out at the start of a later update(). render() reads the same shared state
 * (SelectionState, GameProgress, Hud, Scroller), so a change made in update() shows on the next
 * draw. updateTransition() runs before any touch is handled, because it blocks input and performs
 * the screen swap.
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

/**
 * Shows either a stage view or a paged level grid, with a bottom bar whose four buttons change
 * meaning when accountMode is on. All coordinates are in the 720 x 480 world of viewport.
 */
public class LevelSelectScreen extends Screen {
   SpriteBatch renderer;
   Camera viewport;
   Point touchPoint;
   /**
    * Holds five stage cards. The index of a card is also the value stored in
    * SelectionState.stageIndex and the index used for bestRecords and mediumIconFrames in
    * render().
    */
   Button[] stageButtons;
   /**
    * Holds the fifteen cells of one page in row-major order (row * 5 + column). The level number
    * of a cell is page * 15 plus this index.
    */
   Button[] levelButtons;
   /**
    * The two top tabs split the 720-wide strip into halves. The left tab switches to stage view
    * and the right tab switches to the level grid; each is tested only while the other view is
    * showing.
    */
   Button sideButtonLeft;
   Button sideButtonRight;
   Button pagePrevButton;
   Button pageNextButton;
   Button accountButton;
   Button upgradeButton;
   Button soundButton;
   Button backButton;
   /**
    * The Yes and No buttons sit side by side and meet at x 360.
    */
   Button confirmYesButton;
   Button confirmNoButton;
   /**
    * When the transition reaches state 4, 0 opens BattleScreen and 1 opens UpgradeScreen.
    */
   int nextScreen;
   /**
    * While this is true, touches are tested only against confirmYesButton and confirmNoButton, and
    * every other button is ignored.
    */
   boolean confirmOpen;
   boolean accountMode;
   /**
    * These flags are set while a touch is handled and cleared by update() on a later frame, once
    * Scroller.isScrolling() returns false.
    */
   boolean pendingConnect;
   boolean pendingFirstView;
   boolean pendingSecondView;

   public LevelSelectScreen(Game game) {
      super(game);
      this.renderer = activity.spriteBatch;
      this.viewport = new Camera(graphics, 720.0F, 480.0F);
      this.touchPoint = new Point();
      this.stageButtons = new Button[5];

      // The cards sit edge to edge with no gap. For example, stage 2 starts at x = 2 * 132 + 30 =
      // 294.
      for(int stage = 0; stage < 5; ++stage) {
         this.stageButtons[stage] = new Button(stage * 132 + 30, 112.0F, 132.0F, 256.0F);
      }

      this.levelButtons = new Button[15];

      // Row 0 gets the highest y: 290 for row 0, 190 for row 1 and 90 for row 2. This matches
      // render(), which draws row 0 highest.
      for(int row = 0; row < 3; ++row) {
         for(int column = 0; column < 5; ++column) {
            this.levelButtons[row * 5 + column] = new Button(column * 132 + 30, 290 - row * 100, 132.0F, 100.0F);
         }
      }

      this.sideButtonLeft = new Button(0.0F, 408.0F, 360.0F, 72.0F);
      this.sideButtonRight = new Button(360.0F, 408.0F, 360.0F, 72.0F);
      // Along x the bottom strip holds page-prev from 0 to 152, account from 168 to 264, upgrade
      // from 264 to 360, sound from 360 to 456, back from 456 to 552 and page-next from 568 to
      // 720.
      this.pagePrevButton = new Button(0.0F, 0.0F, 152.0F, 88.0F);
      this.pageNextButton = new Button(568.0F, 0.0F, 152.0F, 88.0F);
      this.accountButton = new Button(168.0F, 0.0F, 96.0F, 88.0F);
      this.upgradeButton = new Button(264.0F, 0.0F, 96.0F, 88.0F);
      this.soundButton = new Button(360.0F, 0.0F, 96.0F, 88.0F);
      this.backButton = new Button(456.0F, 0.0F, 96.0F, 88.0F);
      this.confirmYesButton = new Button(144.0F, 116.0F, 216.0F, 104.0F);
      this.confirmNoButton = new Button(360.0F, 116.0F, 216.0F, 104.0F);
      this.nextScreen = 0;
      this.confirmOpen = false;
      this.accountMode = false;
      this.pendingConnect = false;
      this.pendingFirstView = false;
      this.pendingSecondView = false;
      // The intro transition and the scroller range are set once per construction; onEnter() does
      // neither.
      Transition.startIntro();
      Scroller.setRange(40, -80);
   }

   /**
    * Returns true while a transition owns the frame, so update() skips all input. State 4 swaps
    * the screen: nextScreen 0 opens BattleScreen and 1 opens UpgradeScreen. Any other value
    * leaves handled false.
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
         // transition finished: open the screen chosen by nextScreen
         switch(this.nextScreen) {
         case 0:
            game.setScreen(new BattleScreen(game));
            handled = true;
            break;
         case 1:
            game.setScreen(new UpgradeScreen(game));
            handled = true;
         }
      // In state 4, a nextScreen of 0 or 1 carries handled = true down to this return. States
      // outside 1 to 4 leave handled false, so input is processed.
      default:
         return handled;
      }
      return handled;
   }

   @Override
   public void onEnter() {
      this.initLayout();
   }

   @Override
   public void onPause() {
   }

   @Override
   public void update(float deltaTime) {
      // Input and the account are updated every frame, even during a transition, but touches are
      // not acted on while one runs.
      this.game.getInput().update();
      List<TouchEvent> events = this.game.getInput().getEvents();
      Hud.update(deltaTime);
      // A true result means a transition is running or the screen has just been replaced, so none
      // of this instance's state is changed this frame.
      if(!this.updateTransition(deltaTime)) {
         // The bar flips between its normal and account actions once lowered out of sight.
         // render() swaps the icons to match.
         if(Scroller.reachedBottom(deltaTime)) {
            this.accountMode = !this.accountMode;
         }

         // Everything below waits while the bar is moving, so taps made during the slide are
         // dropped.
         if(!Scroller.isScrolling()) {
            // pendingConnect takes the whole frame: the account connects and this frame's touches
            // are ignored.
            if(this.pendingConnect) {
               this.pendingConnect = false;
               Hud.connect();
               return;
            }

            // pendingFirstView and pendingSecondView are set by the bar buttons and acted on here,
            // on the next frame the scroller is at rest.
            if(this.pendingFirstView) {
               this.pendingFirstView = false;
               Hud.showFirstView();
            }

            if(this.pendingSecondView) {
               this.pendingSecondView = false;
               Hud.showSecondView();
            }

            Iterator<TouchEvent> iterator = events.iterator();

            while(true) {
               while(iterator.hasNext()) {
                  TouchEvent event = iterator.next();
                  this.touchPoint.set(event.x, event.y);
                  // The touch point is converted in place so it can be compared with the fixed
                  // world-space button layout.
                  this.viewport.touchToWorld(this.touchPoint);
                  // Only finger-up events act. Down and move events are read and then discarded.
                  if(event.type == MotionEvent.ACTION_UP) {
                     if(!this.confirmOpen) {
                        // Bar buttons are tested first, so they take priority over any card or
                        // cell under the same touch.
                        if(Collision.overlaps(this.accountButton, this.touchPoint)) {
                           AssetLoader.playSound(AssetLoader.keyPressedSound);
                           // Both branches lower the bar and end input handling for this
                           // frame.
                           if(this.accountMode) {
                              Scroller.lower();
                              return;
                           }

                           Scroller.lower();
                           return;
                        }

                        if(Collision.overlaps(this.upgradeButton, this.touchPoint)) {
                           AssetLoader.playSound(AssetLoader.keyPressedSound);
                           if(this.accountMode) {
                              // When Hud.isConnected() is false, the confirm dialog opens instead.
                              if(Hud.isConnected()) {
                                 this.pendingFirstView = true;
                                 return;
                              }

                              this.confirmOpen = true;
                              return;
                           }

                           // nextScreen 1 makes updateTransition() open UpgradeScreen once the
                           // transition finishes.
                           this.nextScreen = 1;
                           Transition.startTransition(false);
                           return;
                        }

                        if(Collision.overlaps(this.soundButton, this.touchPoint)) {
                           if(this.accountMode) {
                              AssetLoader.playSound(AssetLoader.keyPressedSound);
                              if(Hud.isConnected()) {
                                 this.pendingSecondView = true;
                                 return;
                              }

                              this.confirmOpen = true;
                              return;
                           }

                           // Outside account mode the sound button flips the flag without calling
                           // GameProgress.save(). The touch then goes on to the view checks below,
                           // because no return follows.
                           GameProgress.soundOn = !GameProgress.soundOn;
                           this.refreshLayout();
                           AssetLoader.playSound(AssetLoader.keyPressedSound);
                        } else if(Collision.overlaps(this.backButton, this.touchPoint)) {
                           AssetLoader.playSound(AssetLoader.keyPressedSound);
                           if(!this.accountMode) {
                              // onBackPressed() is posted through runOnUiThread so that it runs on
                              // Android's UI thread rather than the thread calling update().
                              this.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                       LevelSelectScreen.this.activity.onBackPressed();
                                    }
                                 });
                              return;
                           }

                           // While disconnected, progress is saved with signInWanted set and the
                           // account connects on the next resting frame. Otherwise it is saved with
                           // both flags cleared and the account disconnects, and the touch goes on
                           // to the checks below.
                           if(Hud.isDisconnected()) {
                              GameProgress.signInQuestionDue = false;
                              GameProgress.signInWanted = true;
                              GameProgress.save(this.game.getProgressFile());
                              this.pendingConnect = true;
                              return;
                           }

                           GameProgress.signInQuestionDue = false;
                           GameProgress.signInWanted = false;
                           GameProgress.save(this.game.getProgressFile());
                           Hud.disconnect();
                        }

                        // This is reached by taps that hit no bar button, and also after the sound
                        // toggle or an account-mode disconnect, since both continue without
                        // returning.
                        if(SelectionState.stageView) {
                           if(Collision.overlaps(this.sideButtonRight, this.touchPoint)) {
                              AssetLoader.playSound(AssetLoader.keyPressedSound);
                              SelectionState.stageView = false;
                              return;
                           }

                           // A hit stores the card index as the stage to play and starts the
                           // transition toward BattleScreen.
                           for(int stage = 0; stage < 5; ++stage) {
                              if(Collision.overlaps(this.stageButtons[stage], this.touchPoint)) {
                                 AssetLoader.playSound(AssetLoader.keyPressedSound);
                                 // nextScreen 0 routes to BattleScreen with the chosen stage
                                 // index.
                                 SelectionState.stageIndex = stage;
                                 this.nextScreen = 0;
                                 Transition.startTransition(false);
                                 return;
                              }
                           }
                        } else {
                           if(Collision.overlaps(this.sideButtonLeft, this.touchPoint)) {
                              AssetLoader.playSound(AssetLoader.keyPressedSound);
                              SelectionState.stageView = true;
                              return;
                           }

                           // Pages run from 0 to 5 and wrap in both directions: previous from 0
                           // goes to 5 and next from 5 goes to 0. This gives 6 * 15 = 90 levels.
                           if(Collision.overlaps(this.pagePrevButton, this.touchPoint)) {
                              AssetLoader.playSound(AssetLoader.keyPressedSound);
                              --SelectionState.page;
                              if(SelectionState.page < 0) {
                                 SelectionState.page = 5;
                              }

                              return;
                           }

                           if(Collision.overlaps(this.pageNextButton, this.touchPoint)) {
                              AssetLoader.playSound(AssetLoader.keyPressedSound);
                              ++SelectionState.page;
                              if(SelectionState.page == 6) {
                                 SelectionState.page = 0;
                              }

                              return;
                           }

                           // The level index combines page and cell. For example, on page 2 the
                           // cell at row 1, column 3 is index 8, so the level is 2 * 15 + 8 = 38.
                           for(int level = 0; level < 15; ++level) {
                              if(Collision.overlaps(this.levelButtons[level], this.touchPoint)) {
                                 // A locked level only plays the error sound and starts nothing.
                                 if(!GameProgress.isLevelUnlocked(SelectionState.page * 15 + level)) {
                                    AssetLoader.playSound(AssetLoader.errorSound);
                                    return;
                                 }

                                 AssetLoader.playSound(AssetLoader.keyPressedSound);
                                 SelectionState.levelIndex = level + SelectionState.page * 15;
                                 this.nextScreen = 0;
                                 Transition.startTransition(false);
                                 return;
                              }
                           }
                        }
                     } else {
                        // Yes saves with signInWanted set and sets pendingConnect. No saves with
                        // both flags cleared. Both close the dialog.
                        if(Collision.overlaps(this.confirmYesButton, this.touchPoint)) {
                           AssetLoader.playSound(AssetLoader.keyPressedSound);
                           this.confirmOpen = false;
                           GameProgress.signInQuestionDue = false;
                           GameProgress.signInWanted = true;
                           GameProgress.save(this.game.getProgressFile());
                           this.pendingConnect = true;
                           return;
                        }

                        if(Collision.overlaps(this.confirmNoButton, this.touchPoint)) {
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

               // This return is reached once every event has been read without an earlier return.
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
      // Standard alpha blending lets sprites with transparent pixels draw over what is already in
      // the frame.
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

      this.renderer.begin(AssetLoader.mainAtlas);
      // Draws go back to front: background, tabs, the bottom panel and its icons, then the stage
      // or level view, and finally the dialog and the transition overlay.
      this.renderer.draw(360.0F, 240.0F, 720.0F, 480.0F, AssetLoader.barFrames[4]);
      // Each tab is a 360 x 72 sprite centred on its half of the top strip, with a 184 x 32 label
      // drawn over it.
      this.renderer.draw(180.0F, 444.0F, 360.0F, 72.0F, AssetLoader.buttonWide);
      this.renderer.draw(540.0F, 444.0F, 360.0F, 72.0F, AssetLoader.buttonWide);
      this.renderer.draw(180.0F, 444.0F, 184.0F, 32.0F, AssetLoader.barSmallAlt);
      this.renderer.draw(540.0F, 444.0F, 184.0F, 32.0F, AssetLoader.barSmall);
      // highlight over the active tab, mirrored for the left one
      this.renderer.draw(SelectionState.stageView ? 540.0F : 180.0F, 444.0F, SelectionState.stageView ? 360.0F : -360.0F, 72.0F, AssetLoader.buttonWideAlt);

      // The bottom bar follows the scroller's vertical offset. Icon centres 216, 312, 408 and 504
      // sit in the middle of the account, upgrade, sound and back buttons.
      float panelY = Scroller.offsetY;

      this.renderer.draw(360.0F, panelY, 416.0F, 80.0F, AssetLoader.panelMain);
      // Outside account mode, Hud.accountIcon chooses which account icon frame is shown.
      this.renderer.draw(216.0F, panelY, 48.0F, 48.0F, this.accountMode?AssetLoader.altIconAccount:AssetLoader.accountIconFrames[Hud.accountIcon]);
      this.renderer.draw(312.0F, panelY, 48.0F, 48.0F, this.accountMode?AssetLoader.altIconUpgrade:AssetLoader.iconUpgrade);
      this.renderer.draw(408.0F, panelY, 48.0F, 48.0F, this.accountMode?AssetLoader.altIconSound:(GameProgress.soundOn?AssetLoader.iconSoundOn:AssetLoader.iconSoundOff));
      // In account mode the back slot shows whether a tap would connect (while disconnected) or
      // disconnect.
      this.renderer.draw(504.0F, panelY, 48.0F, 48.0F, this.accountMode?(Hud.isDisconnected()?AssetLoader.altIconBackDisconnected:AssetLoader.altIconBackConnected):AssetLoader.iconBack);
      if(SelectionState.stageView) {
         for(int stage = 0; stage < 5; ++stage) {
            // The card centre x is stage * 132 + 96, which falls inside the stage button starting
            // at stage * 132 + 30. For example, stage 1 is centred at 228.
            this.renderer.draw(stage * 132 + 40 + 56, 240.0F, 112.0F, 192.0F, AssetLoader.cardTall);
            this.renderer.draw(stage * 132 + 40 + 56, 280.0F, 96.0F, 96.0F, AssetLoader.mediumIconFrames[stage]);
            // bestRecords[stage] is drawn centred below the stage icon, at y 172.
            NumberDrawer.drawMediumNumber(stage * 132 + 40 + 56, 172.0F, GameProgress.bestRecords[stage], 1, 0);
         }
      } else {
         this.renderer.draw(72.0F, 52.0F, 64.0F, 64.0F, AssetLoader.arrowLeftIcon);
         this.renderer.draw(648.0F, 52.0F, 64.0F, 64.0F, AssetLoader.arrowRightIcon);

         for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 5; ++column) {
               // This uses the same page * 15 + row * 5 + column numbering as the touch handler,
               // so each drawn cell and its button refer to the same level.
               int level = SelectionState.page * 15 + row * 5 + column;
               if(GameProgress.isLevelUnlocked(level)) {
                  this.renderer.draw(column * 132 + 40 + 56, 300 - row * 100 + 40, 112.0F, 80.0F, AssetLoader.frameWideAlt);
                  // The number shown is level + 1, so level 0 is labelled 1.
                  NumberDrawer.drawMediumNumber(column * 132 + 40 + 56 - 18, 324 - row * 100 + 24, level + 1, 1, 0);
                  this.renderer.draw(column * 132 + 40 + 56 + 24, 324 - row * 100 + 24, 48.0F, 48.0F, AssetLoader.smallIconFrames[SelectionState.iconIndices[level]]);

                  // Each cell has three dots. A dot is filled when levelStars[level] is greater
                  // than its index, so a level with 2 stars fills dots 0 and 1 and leaves dot 2
                  // empty.
                  for(int star = 0; star < 3; ++star) {
                     this.renderer.draw(column * 132 + 68 + star * 20 + 8, 304 - row * 100 + 8, 16.0F, 16.0F, GameProgress.levelStars[level] > star?AssetLoader.dotTiny:AssetLoader.dotTinyAlt);
                  }
               } else {
                  // A locked cell uses the plain frame and a small number near its upper-left
                  // corner, with no icon and no stars.
                  this.renderer.draw(column * 132 + 40 + 56, 300 - row * 100 + 40, 112.0F, 80.0F, AssetLoader.frameWide);
                  NumberDrawer.drawSmallNumber(column * 132 + 40 + 5 + 3, 300 - row * 100 + 80 - 5 - 8, level + 1, 0, 1);
               }
            }
         }
      }

      if(this.confirmOpen) {
         // A full-screen sprite dims everything behind the dialog. The 480-wide panel spans x 120
         // to 600, which holds confirmYesButton and confirmNoButton.
         this.renderer.draw(360.0F, 240.0F, 720.0F, 480.0F, AssetLoader.dotStrip[7]);
         this.renderer.draw(360.0F, 240.0F, 480.0F, 288.0F, AssetLoader.logoPanel);
      }

      // The transition overlay is drawn last inside the batch so it covers everything else.
      Transition.drawState(this.activity, 0.0F);
      this.renderer.end();
      // The GL states enabled at the start of render() are switched off again after the batch
      // ends.
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
   }

   @Override
   public void onExit() {
      this.releaseLayout();
   }

   private void initLayout() {
   }

   private void refreshLayout() {
   }

   private void releaseLayout() {
   }
}
