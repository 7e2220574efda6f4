/*
 * Checks the start and the title screen through the Device: what loads, the sign-in question the
 * first title tap opens, what each answer saves and how the connection follows it, and what a new
 * surface or a destroy does to the assets.
 */
package stickman.gladiator.warriors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stickman.device.NullGl;

/** The start and the title screen, driven through the device stand-in. */
public class GameStartTest extends GameTest {
   @Test
   public void startsOnTheTitleScreenWithEveryAssetLoaded() {
      assertTrue(device.screen() instanceof MainMenuScreen);
      assertEquals(2048, AssetLoader.mainAtlas.width);
      assertEquals(480, AssetLoader.splashTexture.height);
      assertEquals(4, AssetLoader.metalStrikeSounds.length);
      assertSame(device.game.spriteBatch, NumberDrawer.batch);
   }

   @Test
   public void firstTapClicksAndAsksAndYesSavesAndConnects() throws Exception {
      CountingSound click = new CountingSound();
      AssetLoader.keyPressedSound = click;
      // 360, 400 is the title's tap; the first one clicks and opens the question rather than
      // fading on.
      device.tap(360, 400);
      assertEquals(1, click.plays);
      assertTrue(((MainMenuScreen) device.screen()).confirmOpen);
      // 250, 160 answers yes; the answer is saved at once, while the connection waits for frames.
      device.tap(250, 160);
      assertEquals("true", saved().getProperty("vibrationOn"));
      assertEquals("false", saved().getProperty("musicOn"));
      assertFalse(Hud.account.isConnecting());
      // connect is asked during the first frame and the account connects on its next update, so
      // connecting shows after one frame and the icon reads 2 after two.
      device.frames(1);
      assertTrue(Hud.account.isConnecting());
      device.frames(1);
      assertEquals(2, Hud.accountIcon);
   }

   @Test
   public void noSavesTheRefusalAndStaysDisconnected() throws Exception {
      device.tap(360, 400);
      // 470, 160 answers no.
      device.tap(470, 160);
      assertEquals("false", saved().getProperty("vibrationOn"));
      device.frames(2);
      assertEquals(0, Hud.accountIcon);
      assertFalse(((MainMenuScreen) device.screen()).confirmOpen);
   }

   @Test
   public void laterTapFadesToLevelSelect() {
      device.tap(360, 400);
      device.tap(470, 160);
      // With the question answered, the same tap starts the fade, which 30 frames end.
      device.tap(360, 400);
      assertTrue(device.screen() instanceof MainMenuScreen);
      device.frames(30);
      assertTrue(device.screen() instanceof LevelSelectScreen);
   }

   @Test
   public void savedAnswerIsReadBackAtTheNextStart() {
      device.tap(360, 400);
      device.tap(250, 160);
      // Disconnecting first means the connection seen after the restart comes from the saved
      // answer alone.
      Hud.disconnect();
      device.restart();
      assertTrue(GameProgress.signInWanted);
      assertFalse(GameProgress.signInQuestionDue);
      device.frames(30);
      assertEquals(2, Hud.accountIcon);
      device.tap(360, 400);
      // The answer was saved, so the tap goes straight to the fade.
      assertFalse(((MainMenuScreen) device.screen()).confirmOpen);
      device.frames(30);
      assertTrue(device.screen() instanceof LevelSelectScreen);
   }

   @Test
   public void newSurfaceReloadsTexturesAndDestroyDisposesEverything() {
      Object atlas = AssetLoader.mainAtlas;
      Object screen = device.screen();
      int made = NullGl.count("glGenTextures");
      device.surface();
      // A second surface makes the two textures again under the same atlas object and keeps the
      // current screen.
      assertEquals(made + 2, NullGl.count("glGenTextures"));
      assertSame(atlas, AssetLoader.mainAtlas);
      assertSame(screen, device.screen());
      int deleted = NullGl.count("glDeleteTextures");
      device.close();
      // Destroying the game deletes both textures and clears the loaded sound arrays.
      assertEquals(deleted + 2, NullGl.count("glDeleteTextures"));
      assertNull(AssetLoader.hitMetalSounds);
   }
}
