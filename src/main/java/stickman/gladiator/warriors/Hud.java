package stickman.gladiator.warriors;

import stickman.account.AccountClient;

/**
 * The front for the player's online account. iconIndex picks AssetLoader.numberFrames: 0
 * disconnected, 1 connecting, 2 connected.
 */
public class Hud {
   static final AccountClient account = new AccountClient();
   static int iconIndex;

   static void reset() {
      account.connect();
   }

   static void update(float deltaTime) {
      account.update();
      iconIndex = account.isConnected() ? 2 : (account.isConnecting() ? 1 : 0);
   }

   static boolean canAfford() {
      return account.isConnected();
   }

   static boolean isPanelOpen() {
      return !account.isConnected();
   }

   static void openPanel() {
      account.disconnect();
   }

   static void restart() {
      account.showView(0);
   }

   static void retry() {
      account.showView(1);
   }
}
