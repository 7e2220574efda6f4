package stickman.gladiator.warriors;

import stickman.framework.Game;
import stickman.framework.screen.Screen;

public class UpgradeScreen extends Screen {
   public UpgradeScreen(Game game) {
      super(game);
   }

   @Override
   public void update(float deltaTime) {
   }

   @Override
   public void render(float deltaTime) {
   }

   @Override
   public void onEnter() {
   }

   @Override
   public void onExit() {
   }

   @Override
   public void onPause() {
   }
}
