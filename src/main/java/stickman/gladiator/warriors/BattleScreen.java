/*
 * Each update drains the touches, lets Transition freeze the frame, turns taps into player moves,
 * turns both fighters, moves them and resolves blows. A second after a fall, settle pays out and
 * either sends the next opponent or saves and fades out. Each render draws the background, ground,
 * fighters, health bars, counter and transition in one batch. The choice of fight comes from
 * SelectionState, and rewards go into GameProgress's shared statics.
 */
package stickman.gladiator.warriors;

import java.util.List;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import stickman.framework.Game;
import stickman.framework.gl.Camera;
import stickman.framework.gl.SpriteBatch;
import stickman.framework.graphics.Animation;
import stickman.framework.input.TouchEvent;
import stickman.framework.math.Point;
import stickman.framework.screen.Screen;

/**
 * The fight that the level select opens. In the stage view the choice was a stage: a run of
 * opponents, each configured anew when the last falls, until the player falls. Otherwise it was a
 * level: one opponent, whose tier (its icon) sets its stance. A tap ahead of the player attacks, one
 * behind retreats.
 */
public class BattleScreen extends Screen {
   /**
    * The y of both fighters' centres in the 720x480 world.
    */
   static final float GROUND_Y = 192.0F;
   // Drawn size of each animation's frames, in AnimationData's order.
   static final float[] FRAME_WIDTHS = {128.0F, 128.0F, 248.0F, 296.0F, 56.0F};
   /**
    * Pairs with FRAME_WIDTHS; both are scaled by the fighter's scale.
    */
   static final float[] FRAME_HEIGHTS = {176.0F, 176.0F, 176.0F, 176.0F, 112.0F};
   SpriteBatch renderer;
   Camera viewport;
   Point touchPoint;
   boolean stageRun;
   int stage;
   int level;
   int defeated;
   float endTimer;
   Fighter player;
   OpponentAi opponent;

   public BattleScreen(Game game) {
      super(game);
      this.renderer = activity.spriteBatch;
      this.viewport = new Camera(graphics, 720.0F, 480.0F);
      this.touchPoint = new Point();
      this.stageRun = SelectionState.stageView;
      this.stage = SelectionState.stageIndex;
      this.level = SelectionState.levelIndex;
      this.player = new Fighter();
      this.player.position.set(160.0F, GROUND_Y);
      this.player.team = 1;
      // Each weight upgrade lightens the player by one, down to 3: level 0 gives weight 7 and
      // speed 300, and level 4 or more gives weight 3 and speed 700.
      this.player.weight = Math.max(3, 7 - GameProgress.getUpgradeLevel(2));
      this.player.setHealthRange(GameProgress.getUpgradeLevel(1));
      // Comes after the weight and health range are set, so health starts full and refreshStats
      // uses the new weight.
      this.player.reset();
      // Stance 1 plus the first upgrade's level, so each level adds 5 to the blow.
      this.player.setStance(1 + GameProgress.getUpgradeLevel(0));
      // Replaces the ready animation that reset chose, while the state stays READY.
      this.player.setAnimation(SelectionState.defaultAnim);
      this.opponent = new OpponentAi();
      this.nextOpponent();
      Transition.startIntro();
   }

   private void nextOpponent() {
      // The opponent starts at x 560 on the same ground line, and the false argument is passed
      // through unchanged.
      this.opponent.configure(560.0F, GROUND_Y, this.player, false);
      // A stage run gives every opponent the stage index as its tier; a level uses that level's
      // icon, so icon 2 gives stance 3.
      this.opponent.setStance(1 + (this.stageRun ? this.stage : SelectionState.iconIndices[this.level]));
      // Clearing endTimer makes the next fall wait a full second again.
      this.endTimer = 0.0F;
   }

   /** Stars for a won level: three above two thirds of the health left, two above one third. */
   static int starsFor(float health, float maxHealth) {
      // With maxHealth 100, health 70 gives 210 > 200 and three stars, 50 gives 150 > 100 and two,
      // and 30 gives one.
      return health * 3.0F > maxHealth * 2.0F ? 3 : (health * 3.0F > maxHealth ? 2 : 1);
   }

   @Override
   public void update(float deltaTime) {
      // The input is drained first so that getEvents holds this frame's touches.
      this.game.getInput().update();
      List<TouchEvent> events = this.game.getInput().getEvents();
      // While this returns true the fight is frozen: no input, movement or settling happens.
      if(Transition.toLevelSelect(this.game, deltaTime)) {
         return;
      }
      for(TouchEvent event : events) {
         this.touchPoint.set(event.x, event.y);
         this.viewport.touchToWorld(this.touchPoint);
         // Only finger lifts count, and only while the player can still act; taps while striking,
         // hurt, backing or dead are ignored.
         if(event.type == MotionEvent.ACTION_UP && (this.player.state == Fighter.READY || this.player.state == Fighter.CLOSING)) {
            // True when the tap lands on the faced side: facing right at x 160, a tap at x 500
            // gives false == false, so the player attacks.
            if(this.touchPoint.x < this.player.position.x == this.player.facingLeft) {
               this.player.attack();
            } else {
               this.player.retreat();
            }
         }
      }
      // Facing is set before movement, so attack and retreat use the current sides.
      this.face(this.player, this.opponent);
      this.face(this.opponent, this.player);
      this.player.update(deltaTime);
      this.opponent.update(deltaTime);
      // Blows are resolved after both fighters have moved, the player's first. A player blow that
      // lands first cancels the opponent's pending one through onHit.
      this.fight(this.player, this.opponent);
      this.fight(this.opponent, this.player);
      // endTimer grows only after a fall, and settle runs once it reaches one second.
      if(this.player.isDead() || this.opponent.isDead()) {
         this.endTimer += deltaTime;
         if(this.endTimer >= 1.0F) {
            this.settle();
         }
      }
   }

   private void face(Fighter fighter, Fighter other) {
      // Only a ready fighter turns, so one that is closing, striking or backing keeps its
      // direction.
      if(fighter.state == Fighter.READY) {
         fighter.facingLeft = other.position.x < fighter.position.x;
      }
   }

   /** A fighter closing in strikes once in reach; its blow lands at the strike frame, once. */
   private void fight(Fighter attacker, Fighter target) {
      // Each attacker uses its own reach, so one fighter can be in reach while the other isn't.
      boolean inReach = Math.abs(attacker.position.x - target.position.x) <= attacker.reach;
      if(attacker.state == Fighter.CLOSING && inReach && !target.isDead()) {
         attacker.strike();
      }
      // With three strike frames frameSpan is 1, so the blow lands 0.1 s into the strike. Clearing
      // attacking makes each strike deliver at most one blow.
      if(attacker.state == Fighter.STRIKING && attacker.attacking && attacker.frame() >= attacker.frameSpan) {
         attacker.attacking = false;
         // A target that has stepped out of reach or already fallen takes nothing, and the strike
         // is spent all the same.
         if(inReach && !target.isDead()) {
            target.onHit(attacker, false);
            // A killing blow plays the bone crush; otherwise one of four metal strikes is picked
            // at random.
            AssetLoader.playSound(target.isDead() ? AssetLoader.boneCrushSound : AssetLoader.metalStrikeSounds[GameProgress.random.nextInt(4)]);
         }
      }
   }

   /** Once a second has passed since a fall: pays and records, then fades out or sends the next. */
   private void settle() {
      // A stage run goes on while the player stands, paying 5 coins and counting one per opponent,
      // with no save until the run ends.
      if(this.stageRun && !this.player.isDead()) {
         ++this.defeated;
         GameProgress.coins += 5;
         this.nextOpponent();
         return;
      }
      if(this.stageRun) {
         // Keeps this stage's best count of opponents beaten.
         GameProgress.bestRecords[this.stage] = Math.max(GameProgress.bestRecords[this.stage], this.defeated);
      } else if(!this.player.isDead()) {
         // Only a won level pays. The best stars are kept, but the coins are 10 per star earned
         // this time, so two stars give 20 even where three were held before.
         int stars = starsFor(this.player.health, this.player.maxHealth);
         GameProgress.levelStars[this.level] = Math.max(GameProgress.levelStars[this.level], stars);
         GameProgress.coins += 10 * stars;
         AssetLoader.playSound(AssetLoader.achievedSound);
      }
      // A lost level records nothing but is still saved before the fade.
      GameProgress.save(this.game.getProgressFile());
      Transition.startTransition(false);
   }

   @Override
   public void render(float deltaTime) {
      GL10 gl = this.graphics.getGL();
      // The projection is reset every frame, so a changed surface size takes effect at once.
      this.viewport.update();
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glEnable(GL10.GL_BLEND);
      // Alpha blending lets transparent atlas pixels show what lies behind them.
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      // Everything goes into one batch bound to the main atlas, so every region drawn below must
      // come from it.
      this.renderer.begin(AssetLoader.mainAtlas);
      // The background is drawn first, covering the 720x480 world from its centre.
      this.renderer.draw(360.0F, 240.0F, 720.0F, 480.0F, AssetLoader.barFrames[2]);
      for(int tile = 0; tile < 6; ++tile) {
         // Six 120-wide tiles centred at 60, 180 and so on up to 660 span the width, each running
         // from y -40 to 120.
         this.renderer.draw(tile * 120 + 60, 40.0F, 120.0F, 160.0F, AssetLoader.figureFrames[5]);
      }
      this.drawFighter(this.player, 40.0F);
      this.drawFighter(this.opponent, 530.0F);
      // Shows the opponents beaten in a stage run, or else the level number counted from 1.
      NumberDrawer.drawLargeNumber(360.0F, 430.0F, this.stageRun ? this.defeated : this.level + 1, 1, this.stageRun);
      // Drawn last in the batch, so it lies over the fight.
      Transition.drawState(this.activity, 0.0F);
      this.renderer.end();
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
   }

   /** The fighter, mirrored when facing left, and its health bar at barX along the top. */
   private void drawFighter(Fighter fighter, float barX) {
      // The hurt pose has its own four-frame animation; every other pose indexes boneAnimations by
      // its animation number.
      Animation animation = fighter.animation == Fighter.ANIM_HURT ? AssetLoader.tiltAnimation : AssetLoader.boneAnimations[fighter.animation];
      float width = FRAME_WIDTHS[fighter.animation] * fighter.scale;
      // Only the ready pose loops; the moving, strike and fall poses hold their last frame once
      // past it.
      this.renderer.draw(fighter.position.x, fighter.position.y, fighter.facingLeft ? -width : width,
            FRAME_HEIGHTS[fighter.animation] * fighter.scale, animation.getKeyFrame(fighter.stateTime, fighter.state == Fighter.READY));
      // The empty bar spans barX to barX + 150, and the filled part grows from its left edge.
      this.renderer.draw(barX + 75.0F, 440.0F, 150.0F, 16.0F, AssetLoader.barSegmentFrames[0]);
      // Fifty of 100 health fills 75 units, centred at barX + 37.5.
      float filled = 150.0F * fighter.health / fighter.maxHealth;
      this.renderer.draw(barX + filled / 2.0F, 440.0F, filled, 16.0F, AssetLoader.barSegmentFrames[1]);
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
