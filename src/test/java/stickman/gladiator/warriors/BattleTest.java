/*
 * Plays whole fights through the Device: each test reaches a BattleScreen by taps, then reads its
 * fighters, the static GameProgress or the saved file. Taps at x 700 and x 20 fall at the right
 * and left of the world, and attacking taps pick the side the player faces.
 */
package stickman.gladiator.warriors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The fight and the upgrades, reached from the level select. */
public class BattleTest extends GameTest {

   BattleScreen openLevel(int x, int y) {
      openLevelSelect();
      // 540, 444 switches the level select to its level view, so x, y hits a level rather than a
      // stage card; the 60 frames end the fade into the fight.
      device.tap(540, 444);
      device.tap(x, y);
      device.frames(60);
      return (BattleScreen) device.screen();
   }

   /** Taps ahead of the player until the opponent falls, at most the given frames. */
   void fightUntilOpponentFalls(BattleScreen battle, int frames) {
      // Each tap runs one frame, so frames bounds the fight: 600 taps are 600 frames of 16 ms, or
      // 9.6 s.
      for(int frame = 0; frame < frames && !battle.opponent.isDead(); ++frame) {
         device.tap(battle.player.facingLeft ? 20 : 700, 240);
      }
   }

   @Test
   public void opponentClosesInAndStrikesOnItsOwnAndTapsAttackAndRetreat() {
      BattleScreen battle = openLevel(96, 340);
      // Stops at the first damage, after at most 600 frames with no input, so the opponent has to
      // attack on its own.
      for(int frame = 0; frame < 600 && battle.player.health == battle.player.maxHealth; ++frame) {
         device.frames(1);
      }
      assertTrue(battle.player.health < battle.player.maxHealth);
      for(int frame = 0; frame < 300 && battle.player.state != Fighter.CLOSING && battle.player.state != Fighter.STRIKING; ++frame) {
         device.tap(700, 240);
      }
      assertTrue(battle.player.state == Fighter.CLOSING || battle.player.state == Fighter.STRIKING);
      for(int frame = 0; frame < 300 && battle.player.state != Fighter.BACKING; ++frame) {
         device.tap(20, 240);
      }
      assertEquals(Fighter.BACKING, battle.player.state);
   }

   @Test
   public void wonLevelSavesItsStarsAndOpensTheNextLevel() throws Exception {
      // The blow is set to level 20 before the fight reads it, so the opponent falls within the
      // tap limit.
      GameProgress.upgradeLevels[0] = 20;
      BattleScreen battle = openLevel(96, 340);
      fightUntilOpponentFalls(battle, 600);
      device.frames(120);
      assertTrue(device.screen() instanceof LevelSelectScreen);
      assertTrue(GameProgress.levelStars[0] >= 1);
      assertTrue(GameProgress.isLevelUnlocked(1));
      assertTrue(GameProgress.coins >= 10);
      // levelStars is saved as the array's text: its first entry holds this level's stars and the
      // next one is still 0.
      assertTrue(saved().getProperty("levelStars").startsWith("[" + GameProgress.levelStars[0] + ", 0"));
   }

   @Test
   public void stageRunCountsOpponentsAndKeepsItsBestRecord() {
      GameProgress.upgradeLevels[0] = 20;
      openLevelSelect();
      // The default stage view is showing; 228, 240 hits the stage whose record is later read at
      // bestRecords[1].
      device.tap(228, 240);
      device.frames(60);
      BattleScreen battle = (BattleScreen) device.screen();
      fightUntilOpponentFalls(battle, 600);
      // The 70 frames between fights let the run bring in its next opponent.
      device.frames(70);
      fightUntilOpponentFalls(battle, 600);
      device.frames(70);
      assertEquals(2, battle.defeated);
      // With 1 health left, the opponent ends the run, which returns to the level select within
      // 1200 frames and keeps 2 as the best record.
      battle.player.health = 1.0F;
      for(int frame = 0; frame < 1200 && !(device.screen() instanceof LevelSelectScreen); ++frame) {
         device.frames(1);
      }
      assertEquals(2, GameProgress.bestRecords[1]);
   }

   @Test
   public void upgradeIsBoughtWhenAffordableAndRefusedOtherwiseAndTheFightReadsIt() throws Exception {
      openLevelSelect();
      device.tap(312, 44);
      device.frames(60);
      CountingSound error = new CountingSound();
      AssetLoader.errorSound = error;
      // 30 coins pay the 20 for blow level 1 and leave 10, short of the 40 for level 2, so the
      // second tap is refused.
      GameProgress.coins = 30;
      device.tap(130, 240);
      assertEquals(1, GameProgress.getUpgradeLevel(0));
      assertEquals("[1, 0, 0]", saved().getProperty("upgradeLevels"));
      device.tap(130, 240);
      assertEquals(1, error.plays);
      assertEquals(1, GameProgress.getUpgradeLevel(0));
      // 60, 440 is the back button; the taps after it reopen level 0 with the upgrade bought.
      device.tap(60, 440);
      device.frames(60);
      device.tap(540, 444);
      device.tap(96, 340);
      device.frames(60);
      assertEquals(2, ((BattleScreen) device.screen()).player.stance);
   }
}
