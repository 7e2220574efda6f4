package stickman.gladiator.warriors;

import stickman.framework.math.Point;

public class Fighter {
   static final int ANIM_READY = 0;
   Point position = new Point();
   Point velocity = new Point();
   int state;
   boolean facingLeft;
   int team;
   int weight;
   float scale;
   float health;
   boolean dead;
   boolean aiControlled;
   boolean attacking;
   int animation;
   int frameSpan;

   void reset() {
   }

   protected void setAnimation(int animation) {
   }

   void setHealthRange(int level) {
   }

   void setStance(int stance) {
   }

   public void update(float deltaTime) {
   }

   void attack() {
   }

   void retreat() {
   }

   public void onHit(Fighter attacker, boolean flag) {
   }

   boolean isDead() {
      return dead;
   }

   void refreshStats() {
   }
}
