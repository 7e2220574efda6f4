/*
 * Wraps one shared AccountClient in static calls, so every screen sees the same connection. update
 * must run each frame for that client to advance and for accountIcon to follow it.
 */
package stickman.gladiator.warriors;

import stickman.account.AccountClient;

/**
 * The front for the player's online account. accountIcon picks AssetLoader.accountIconFrames: 0
 * disconnected, 1 connecting, 2 connected.
 */
public class Hud {
   static final AccountClient account = new AccountClient();
   static int accountIcon;

   static void connect() {
      account.connect();
   }

   static void update(float deltaTime) {
      account.update();
      // accountIcon is set only here, so it lags a connect or disconnect until the next update.
      accountIcon = account.isConnected() ? 2 : (account.isConnecting() ? 1 : 0);
   }

   static boolean isConnected() {
      return account.isConnected();
   }

   static boolean isDisconnected() {
      return !account.isConnected();
   }

   static void disconnect() {
      account.disconnect();
   }

   static void showFirstView() {
      account.showView(0);
   }

   static void showSecondView() {
      account.showView(1);
   }
}
