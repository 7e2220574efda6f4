/*
 * Tests single rules without a device. Fixed rolls through GameProgress.random steer OpponentAi,
 * Fighter and BattleScreen.starsFor are called directly, and UpgradeScreen.buy works on the static
 * progress.
 */
package stickman.gladiator.warriors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/** The rules the fight and the upgrades rest on. */
public class FightRulesTest {

   /**
    * nextInt gives roll for every bound, so each choice the AI draws from GameProgress.random is
    * fixed; the other Random methods are left as they are.
    */
   static Random rolling(int roll) {
      return new Random() {
         @Override
         public int nextInt(int bound) {
            return roll;
         }
      };
   }

   OpponentAi opponentReady(Fighter target, int roll) {
      GameProgress.random = rolling(roll);
      OpponentAi opponent = new OpponentAi().configure(560.0F, 192.0F, target, false);
      // 0.4 s bring a new opponent to READY, as the first assert below checks.
      opponent.update(0.4F);
      return opponent;
   }

   @Test
   public void opponentAttacksALivingTargetAndBacksOffFromADeadOne() {
      Fighter player = new Fighter();
      player.reset();
      OpponentAi opponent = opponentReady(player, 50);
      assertEquals(Fighter.READY, opponent.state);
      opponent.update(0.2F);
      assertEquals(Fighter.CLOSING, opponent.state);
      opponent.update(0.5F);
      assertEquals(Fighter.CLOSING, opponent.state);
      // A new roll of 10 while closing turns it to BACKING, so the choice is drawn again as it
      // closes.
      GameProgress.random = rolling(10);
      opponent.update(0.5F);
      assertEquals(Fighter.BACKING, opponent.state);
      // A roll of 95 leaves it READY, where 50 sent it closing in.
      opponent = opponentReady(player, 95);
      opponent.update(0.2F);
      assertEquals(Fighter.READY, opponent.state);
      player.dead = true;
      // Even a roll of 0 does not make it attack a dead target.
      opponent = opponentReady(player, 0);
      opponent.update(0.2F);
      assertEquals(Fighter.BACKING, opponent.state);
   }

   @Test
   public void hitHurtsUntilTheBlowTakesTheLastHealth() {
      Fighter attacker = new Fighter();
      attacker.setStance(1);
      Fighter target = new Fighter();
      target.reset();
      target.health = 20.0F;
      target.onHit(attacker, false);
      // 20 falls to 5, so one hit from stance 1 takes 15; the second would give -10, but health
      // stops at 0 and the state turns DEAD.
      assertEquals(5.0F, target.health, 0.0F);
      assertEquals(Fighter.HURT, target.state);
      assertFalse(target.isDead());
      target.onHit(attacker, false);
      assertEquals(0.0F, target.health, 0.0F);
      assertEquals(Fighter.DEAD, target.state);
      assertTrue(target.isDead());
   }

   @Test
   public void starsFollowTheHealthLeft() {
      // Boundary cases of the health share: 67 of 100 gives 3 stars, 66 down to 34 give 2, and 33
      // gives 1.
      assertEquals(3, BattleScreen.starsFor(67.0F, 100.0F));
      assertEquals(2, BattleScreen.starsFor(66.0F, 100.0F));
      assertEquals(2, BattleScreen.starsFor(34.0F, 100.0F));
      assertEquals(1, BattleScreen.starsFor(33.0F, 100.0F));
   }

   @Test
   public void upgradeCostsMoreEachLevelAndIsRefusedWithoutTheCoins() {
      GameProgress.upgradeLevels = new int[3];
      GameProgress.coins = 60;
      // Prices are 20, 40 and 60 for levels 0, 1 and 2: 60 coins buy two levels and end at 0, so
      // the third buy is refused and the level stays at 2.
      assertTrue(UpgradeScreen.buy(2));
      assertEquals(40, GameProgress.coins);
      assertEquals(1, GameProgress.getUpgradeLevel(2));
      assertTrue(UpgradeScreen.buy(2));
      assertFalse(UpgradeScreen.buy(2));
      assertEquals(2, GameProgress.getUpgradeLevel(2));
      assertEquals(0, GameProgress.coins);
   }
}
