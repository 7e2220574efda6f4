/*
 * Stops the shared AssetLoader.music track.
 */
package stickman.gladiator.warriors;

public class Audio {
   static void stopMusic() {
      AssetLoader.music.stop();
   }
}
