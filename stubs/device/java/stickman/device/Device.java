package stickman.device;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import stickman.framework.screen.Screen;
import stickman.gladiator.warriors.GladiatorActivity;

/**
 * Stand-in for the device, which Robolectric does not fully play: it starts the launcher activity,
 * gives the renderer its surface and its frames (16 ms apart) with NullGl, and taps the game's view.
 * Taps are in the game's 720 x 480 world, y up, turned into the pixels of an 800 x 480 screen.
 * Run from the command line (see README) with steps such as "frames 30 tap 360 240 restart".
 */
public class Device {
   public static final int WIDTH = 800;
   public static final int HEIGHT = 480;
   ActivityController<GladiatorActivity> controller;
   public GladiatorActivity game;

   public Device() {
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
      start();
   }

   void start() {
      controller = Robolectric.buildActivity(GladiatorActivity.class).setup();
      game = controller.get();
      surface();
   }

   /** A new GL surface, as after the context was lost. */
   public void surface() {
      // Called straight on the test thread with a null EGLConfig, where Android's GLSurfaceView
      // calls its renderer from a GL thread with a chosen config.
      game.onSurfaceCreated(NullGl.GL, null);
      game.onSurfaceChanged(NullGl.GL, WIDTH, HEIGHT);
   }

   public void frames(int count) {
      for(int frame = 0; frame < count; ++frame) {
         // Every frame moves the clock by exactly 16 ms, unlike a real device's varying frame
         // times.
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
         game.onDrawFrame(NullGl.GL);
      }
   }

   /** Finger down and up at a world point, then one frame. */
   public void tap(float x, float y) {
      View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
      long time = SystemClock.uptimeMillis();
      float screenX = x / 720.0F * WIDTH;
      float screenY = (1 - y / 480.0F) * HEIGHT;
      // Down and up share one time and one point with no move between them, unlike a real finger.
      view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, screenX, screenY, 0));
      view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, screenX, screenY, 0));
      frames(1);
   }

   public Screen screen() {
      return game.getCurrentScreen();
   }

   /** Ends the activity, as when the player leaves the game. */
   public void close() {
      controller.pause().stop().destroy();
   }

   /** Closes the game and starts it again. */
   public void restart() {
      close();
      start();
   }

   /** The start command: prints the screen after each step, then the saved progress file. */
   public static void main(String[] args) {
      System.setProperty("steps", String.join(" ", args));
      Result result = JUnitCore.runClasses(Run.class);
      result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   @RunWith(RobolectricTestRunner.class)
   public static class Run {
      @Test
      public void run() throws Exception {
         Device device = new Device();
         String[] words = System.getProperty("steps", "").trim().split("\\s+");
         System.out.println("start: " + device.screen().getClass().getSimpleName());
         for(int word = 0; word < words.length; ++word) {
            String step = words[word];
            switch(step) {
            case "frames":
               step += " " + words[++word];
               device.frames(Integer.parseInt(words[word]));
               break;
            case "tap":
               step += " " + words[++word] + " " + words[++word];
               device.tap(Float.parseFloat(words[word - 1]), Float.parseFloat(words[word]));
               break;
            case "restart":
               device.restart();
               break;
            case "":
               continue;
            default:
               throw new IllegalArgumentException("Unknown step '" + step + "'");
            }
            System.out.println(step + ": " + device.screen().getClass().getSimpleName());
         }
         File progress = device.game.getProgressFile();
         System.out.println("progress file:");
         System.out.println(progress.exists() ? Files.readString(progress.toPath()) : "(none saved)");
         device.close();
      }
   }
}
