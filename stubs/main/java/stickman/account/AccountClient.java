package stickman.account;

/**
 * Stand-in for the online account (sign-in) service, which is not rebuilt here. It connects on the
 * first update after connect is asked, disconnects at once, and records the last view asked for.
 */
public class AccountClient {
   boolean connecting;
   boolean connected;
   public int lastView = -1;

   public void connect() {
      connecting = true;
   }

   /**
    * Connects on the next update every time; it never fails or waits.
    */
   public void update() {
      if(connecting) {
         connecting = false;
         connected = true;
      }
   }

   public void disconnect() {
      connecting = false;
      connected = false;
   }

   public boolean isConnecting() {
      return connecting;
   }

   public boolean isConnected() {
      return connected;
   }

   public void showView(int view) {
      lastView = view;
   }
}
