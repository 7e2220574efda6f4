/*
 * Taps each button of the level select at its world point and checks SelectionState, the saved
 * file, the sounds played or the screen reached. The bottom bar at y 44 has two modes: 216, 44
 * swaps them, and 312, 408 and 504 act differently in each.
 */
package stickman.gladiator.warriors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Each button of the level select, reached from the title screen. */
public class LevelSelectTest extends GameTest {

   @Test
   public void tabsSwitchViewsAndPageArrowsWrapBothWays() {
      openLevelSelect();
      assertTrue(SelectionState.stageView);
      device.tap(540, 444);
      assertFalse(SelectionState.stageView);
      // 76, 44 is the left arrow, so page 0 wraps to the last page, 5; 644, 44, the right arrow,
      // wraps 5 back to 0.
      device.tap(76, 44);
      assertEquals(5, SelectionState.page);
      device.tap(644, 44);
      assertEquals(0, SelectionState.page);
      device.tap(180, 444);
      assertTrue(SelectionState.stageView);
   }

   @Test
   public void unlockedLevelOpensTheFightAndLockedOneRefuses() {
      openLevelSelect();
      CountingSound error = new CountingSound();
      AssetLoader.errorSound = error;
      device.tap(540, 444);
      // In the level view 228, 340 is a locked level: the error sounds once and the screen stays,
      // while 96, 340, level 0, is open from the start.
      device.tap(228, 340);
      device.frames(30);
      assertEquals(1, error.plays);
      assertTrue(device.screen() instanceof LevelSelectScreen);
      device.tap(96, 340);
      assertEquals(0, SelectionState.levelIndex);
      device.frames(30);
      assertTrue(device.screen() instanceof BattleScreen);
   }

   @Test
   public void stageCardOpensTheFight() {
      openLevelSelect();
      // 360, 240 hits the middle stage card, index 2.
      device.tap(360, 240);
      assertEquals(2, SelectionState.stageIndex);
      device.frames(30);
      assertTrue(device.screen() instanceof BattleScreen);
   }

   @Test
   public void soundSwitchSilencesSoundsAndIsSavedWithTheProgress() throws Exception {
      openLevelSelect();
      CountingSound click = new CountingSound();
      AssetLoader.keyPressedSound = click;
      // 408, 44 turns sound off, so the tab tap that follows plays no click.
      device.tap(408, 44);
      assertFalse(GameProgress.soundOn);
      device.tap(540, 444);
      assertEquals(0, click.plays);
      device.tap(216, 44);
      device.frames(30);
      // The save done by 504, 44 in the swapped bar writes tutorialDone false along with the rest.
      device.tap(504, 44);
      assertEquals("false", saved().getProperty("tutorialDone"));
   }

   @Test
   public void secondButtonFadesToUpgrades() {
      openLevelSelect();
      device.tap(312, 44);
      device.frames(30);
      assertTrue(device.screen() instanceof UpgradeScreen);
   }

   @Test
   public void fourthButtonClosesTheGame() {
      openLevelSelect();
      // In the normal bar 504, 44 finishes the activity.
      device.tap(504, 44);
      assertTrue(device.game.isFinishing());
   }

   @Test
   public void swappedBarAsksConnectsOpensTheAccountViewsAndDisconnects() throws Exception {
      LevelSelectScreen screen = openLevelSelect();
      // 216, 44 swaps the bar into account mode, and the 30 frames let the swap finish.
      device.tap(216, 44);
      device.frames(30);
      assertTrue(screen.accountMode);
      device.tap(312, 44);
      // While disconnected, 312, 44 asks the question; yes saves vibrationOn true and connects
      // within two frames.
      assertTrue(screen.confirmOpen);
      device.tap(250, 160);
      assertEquals("true", saved().getProperty("vibrationOn"));
      device.frames(2);
      assertEquals(2, Hud.accountIcon);
      // Once connected, 312, 44 and 408, 44 open account views 0 and 1, each after a frame.
      device.tap(312, 44);
      device.frames(1);
      assertEquals(0, Hud.account.lastView);
      device.tap(408, 44);
      device.frames(1);
      assertEquals(1, Hud.account.lastView);
      // 504, 44 toggles the connection: when connected it disconnects at once and saves false;
      // when disconnected it connects within two frames and saves true.
      device.tap(504, 44);
      assertEquals("false", saved().getProperty("vibrationOn"));
      assertFalse(Hud.account.isConnected());
      device.tap(504, 44);
      device.frames(2);
      assertTrue(Hud.account.isConnected());
      assertEquals("true", saved().getProperty("vibrationOn"));
      device.tap(216, 44);
      device.frames(30);
      assertFalse(screen.accountMode);
   }

   @Test
   public void levelOpensOnceTheOneBeforeHasAStarAndStarsAreKept() {
      File file = device.game.getProgressFile();
      assertTrue(GameProgress.isLevelUnlocked(0));
      assertFalse(GameProgress.isLevelUnlocked(5));
      // Level 5 needs a star on level 4: 2 stars are saved, load replaces the 0 set afterwards,
      // and level 6 stays locked because level 5 has none.
      GameProgress.levelStars[4] = 2;
      GameProgress.bestRecords[3] = 7;
      GameProgress.save(file);
      GameProgress.levelStars[4] = 0;
      GameProgress.load(file);
      assertTrue(GameProgress.isLevelUnlocked(5));
      assertFalse(GameProgress.isLevelUnlocked(6));
      assertEquals(7, GameProgress.bestRecords[3]);
   }
}
