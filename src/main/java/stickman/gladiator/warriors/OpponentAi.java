/*
 * A computer-controlled fighter that acts on its own timer. Every half second in READY or CLOSING
 * it rolls a chance to attack or back off, and it retreats whenever its target is dead.
 * configure() has to be called before use, because it sets the target that decideAction() reads
 * and resets position, stats and stance.
 */
package stickman.gladiator.warriors;

public class OpponentAi extends Fighter {
   boolean stationary;
   float aiTimer;
   Fighter target;

   private boolean rollChance(int percent) {
      // nextInt(100) returns 0 to 99, so rollChance(90) succeeds on 90 of the 100 possible values.
      return GameProgress.random.nextInt(100) < percent;
   }

   private void decideAction() {
      if(this.target.isDead()) {
         this.retreat();
      } else if(this.state == READY) {
         if(this.rollChance(90)) {
            this.attack();
         }

      } else if(this.state == CLOSING) {
         if(this.rollChance(15)) {
            this.retreat();
         }

      }
   }

   /**
    * Returns this so creation and setup can be chained. The final retreat() sets the opponent's
    * starting behaviour.
    */
   public OpponentAi configure(float x, float y, Fighter target, boolean stationary) {
      position.set(x, y);
      reset();
      this.target = target;
      this.stationary = stationary;
      facingLeft = false;
      team = 2;
      weight = 7;
      velocity.set(0, 0);
      this.setAnimation(SelectionState.defaultAnim);
      this.setHealthRange(GameProgress.getUpgradeLevel(1));
      aiControlled = true;
      this.setStance(1);
      attacking = false;
      scale = 1.0F;
      health = 100.0F;
      dead=false;
      this.retreat();
      return this;
   }

   @Override
   public void update(float deltaTime) {
      super.update(deltaTime);
      // stationary opponents never decide on their own; others think twice a second
      if(!this.stationary && (this.state == READY || this.state == CLOSING)) {
         // The timer only runs in READY and CLOSING and is zeroed rather than reduced, so any
         // overshoot past 0.5 s is dropped.
         this.aiTimer += deltaTime;
         if(this.aiTimer >= 0.5F) {
            this.decideAction();
            this.aiTimer = 0.0F;
         }
      }

   }

   @Override
   public void onHit(Fighter attacker, boolean flag) {
      super.onHit(attacker, flag);
      // A hit cancels a stationary opponent's attack.
      if(this.stationary) {
         attacking = false;
      }

   }

   @Override
   protected void setAnimation(int animation) {
      this.animation = animation;
      // frameSpan is set to half the animation's frame count, and refreshStats() then recomputes
      // stats for the new animation.
      this.frameSpan = AnimationData.frameCounts[animation] / 2;
      this.refreshStats();
   }
}
