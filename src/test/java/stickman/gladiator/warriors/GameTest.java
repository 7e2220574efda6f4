/*
 * Gives each test helpers to read the saved progress file and to walk to the level select. The
 * static state the game keeps is reset first, and the game is closed afterwards unless the test
 * already did it.
 */
package stickman.gladiator.warriors;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stickman.device.Device;
import stickman.framework.Sound;

/** Starts the game on the device stand-in for each test, past the title's fade-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
   Device device;

   /** Counts the plays of a sound the game is handed in place of one of its own. */
   static class CountingSound extends Sound {
      int plays;

      CountingSound() {
         super(null, 0);
      }

      /**
       * Counts instead of playing; dispose is empty, so the game's own dispose leaves it alone.
       */
      @Override
      public void play(float volume) {
         ++plays;
      }

      @Override
      public void dispose() {
      }
   }

   @Before
   public void start() {
      // Hud and SelectionState are static and outlive each test, so they are reset before the new
      // Device starts.
      Hud.disconnect();
      SelectionState.stageView = true;
      SelectionState.page = 0;
      device = new Device();
      device.frames(30);
   }

   @After
   public void close() {
      // A test may close the game itself, for example to check a destroy, so it is not closed
      // twice.
      if(!device.game.isDestroyed()) {
         device.close();
      }
   }

   Properties saved() throws Exception {
      Properties saved = new Properties();
      // The file is read in Properties format, and try-with-resources closes it.
      try(Reader in = new FileReader(device.game.getProgressFile())) {
         saved.load(in);
      }
      return saved;
   }

   /** Answers the title's question with No and taps on to the level select, past its fade-in. */
   LevelSelectScreen openLevelSelect() {
      device.tap(360, 400);
      device.tap(470, 160);
      device.tap(360, 400);
      device.frames(60);
      return (LevelSelectScreen) device.screen();
   }
}
