/*
 * A small state machine. attack, strike, retreat and onHit switch state through enter, which
 * restarts stateTime and refreshes the stats, and update moves the fighter and returns timed
 * states to READY. The caller decides when a closing fighter strikes and when a blow lands.
 */
package stickman.gladiator.warriors;

import stickman.framework.math.Point;

/**
 * One gladiator of a fight. state: 0 standing ready, 1 closing in, 2 striking, 3 hurt, 4 dead,
 * 5 backing off. attacking is true while a strike's blow has yet to land.
 */
public class Fighter {
   static final int READY = 0;
   static final int CLOSING = 1;
   static final int STRIKING = 2;
   static final int HURT = 3;
   static final int DEAD = 4;
   static final int BACKING = 5;
   static final int ANIM_READY = 0;
   static final int ANIM_MOVING = 1;
   static final int ANIM_STRIKE = 2;
   static final int ANIM_FALL = 3;
   static final int ANIM_HURT = 4;
   /**
    * Seconds per animation frame, used by frame().
    */
   static final float FRAME_TIME = 0.1F;
   Point position = new Point();
   Point velocity = new Point();
   int state;
   float stateTime;
   boolean facingLeft;
   int team;
   /**
    * The default weight of 7 gives speed 300.
    */
   int weight = 7;
   float scale = 1.0F;
   float health;
   float maxHealth = 100.0F;
   boolean dead;
   boolean aiControlled;
   boolean attacking;
   int animation;
   /**
    * The frame index at which a strike's blow lands, set from the current animation.
    */
   int frameSpan;
   int stance;
   float blow;
   float reach;
   float speed;

   /** Everything but position, which the caller sets. */
   void reset() {
      this.enter(READY, ANIM_READY);
      this.velocity.set(0.0F, 0.0F);
      this.health = this.maxHealth;
      this.dead = false;
      this.attacking = false;
   }

   /**
    * Restarting stateTime makes frame() and the timed exits count from the new state.
    */
   private void enter(int state, int animation) {
      this.state = state;
      this.stateTime = 0.0F;
      this.setAnimation(animation);
   }

   protected void setAnimation(int animation) {
      this.animation = animation;
      // Integer halving: three frames give 1 and four give 2.
      this.frameSpan = AnimationData.frameCounts[animation] / 2;
      this.refreshStats();
   }

   /** Upgrade levels widen the health range; a fighter starts full. */
   void setHealthRange(int level) {
      // Level 2, for example, gives 150.
      this.maxHealth = 100.0F + level * 25.0F;
      this.health = this.maxHealth;
   }

   void setStance(int stance) {
      this.stance = stance;
      this.refreshStats();
   }

   /** A firmer stance hits harder, a heavier fighter moves slower, a bigger one reaches further. */
   void refreshStats() {
      this.blow = 10.0F + this.stance * 5.0F;
      // Stance 3 gives blow 25 and weight 7 gives speed 300. A weight below 1 counts as 1, so the
      // division never fails.
      this.speed = 2100.0F / Math.max(this.weight, 1);
      this.reach = 110.0F * this.scale;
   }

   int frame() {
      return (int)(this.stateTime / FRAME_TIME);
   }

   public void update(float deltaTime) {
      this.stateTime += deltaTime;
      // Position is held between 60 and 660 whatever the speed.
      this.position.x = Math.max(60.0F, Math.min(660.0F, this.position.x + this.velocity.x * deltaTime));
      // A strike ends after three frames (0.3 s), hurt after 0.3 s and backing after 0.4 s.
      // CLOSING has no time limit and lasts until a strike or a hit.
      if(this.state == STRIKING && this.frame() >= AnimationData.frameCounts[ANIM_STRIKE]
            || this.state == HURT && this.stateTime >= 0.3F || this.state == BACKING && this.stateTime >= 0.4F) {
         this.attacking = false;
         this.velocity.set(0.0F, 0.0F);
         this.enter(READY, ANIM_READY);
      }
   }

   /** Close in on the side faced; the fight strikes once in reach. */
   void attack() {
      this.enter(CLOSING, ANIM_MOVING);
      // Moves toward the faced side, while retreat moves away from it.
      this.velocity.set(this.facingLeft ? -this.speed : this.speed, 0.0F);
   }

   void strike() {
      this.enter(STRIKING, ANIM_STRIKE);
      this.velocity.set(0.0F, 0.0F);
      this.attacking = true;
   }

   void retreat() {
      this.enter(BACKING, ANIM_MOVING);
      this.velocity.set(this.facingLeft ? this.speed : -this.speed, 0.0F);
   }

   /** flag is handed on by OpponentAi; nothing known of the game gives it a meaning. */
   public void onHit(Fighter attacker, boolean flag) {
      // Health never drops below 0, so 20 health against a 25 blow gives 0 and death.
      this.health = Math.max(0.0F, this.health - attacker.blow);
      // A hit cancels the victim's own pending blow.
      this.attacking = false;
      this.velocity.set(0.0F, 0.0F);
      if(this.health == 0.0F) {
         this.dead = true;
         this.enter(DEAD, ANIM_FALL);
      } else {
         this.enter(HURT, ANIM_HURT);
      }
   }

   boolean isDead() {
      return this.dead;
   }
}
