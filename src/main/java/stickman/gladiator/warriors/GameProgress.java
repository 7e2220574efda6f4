/*
 * Static state shared by the screens, read by load and written by save through
 * java.util.Properties. Arrays are stored as Arrays.toString text such as [3, 0, 2] and parsed
 * back by readInts. load replaces the arrays with new ones of fixed length, so a reference taken
 * before a load still sees the old values.
 */
package stickman.gladiator.warriors;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.Properties;
import java.util.Random;

/**
 * What the player has done and chosen, kept as key=value lines in the progress file.
 * signInQuestionDue: the first-launch question is still due. signInWanted: its answer, to connect
 * the account. soundOn: the sound switch. Saved files keep these three under the keys musicOn,
 * vibrationOn and tutorialDone. firstTitleOfRun is not saved: it holds only until the first title
 * screen of a run.
 */
public class GameProgress {
   static boolean signInQuestionDue = true;
   static boolean signInWanted = false;
   static boolean firstTitleOfRun = true;
   static boolean soundOn = true;
   /**
    * Stars from 0 to 3 for each level, indexed by level.
    */
   static int[] levelStars = new int[90];
   /**
    * The most opponents beaten in one run, for each stage.
    */
   static int[] bestRecords = new int[5];
   /**
    * BattleScreen reads index 0 for stance, 1 for health and 2 for weight.
    */
   static int[] upgradeLevels = new int[3];
   static int coins = 0;
   static Random random = new Random();

   /** Level 0 is always open; each later level opens once the one before has a star. */
   static boolean isLevelUnlocked(int level) {
      // Level 5, for example, opens when levelStars[4] > 0.
      return level == 0 || levelStars[level - 1] > 0;
   }

   static int getUpgradeLevel(int upgrade) {
      return upgradeLevels[upgrade];
   }

   /** A missing or unreadable file gives the first start's values. */
   static void load(File file) {
      Properties saved = new Properties();
      try(Reader in = new FileReader(file)) {
         saved.load(in);
      } catch(IOException e) {
         // Drops any keys read before the failure, so every value falls back to its default.
         saved.clear();
      }
      signInQuestionDue = Boolean.parseBoolean(saved.getProperty("musicOn", "true"));
      signInWanted = Boolean.parseBoolean(saved.getProperty("vibrationOn", "false"));
      soundOn = Boolean.parseBoolean(saved.getProperty("tutorialDone", "true"));
      firstTitleOfRun = true;
      levelStars = readInts(saved, "levelStars", 90);
      bestRecords = readInts(saved, "bestRecords", 5);
      upgradeLevels = readInts(saved, "upgradeLevels", 3);
      // A malformed number here or in readInts throws NumberFormatException, which load doesn't
      // catch.
      coins = Integer.parseInt(saved.getProperty("coins", "0"));
   }

   static void save(File file) {
      Properties saved = new Properties();
      saved.setProperty("musicOn", String.valueOf(signInQuestionDue));
      saved.setProperty("vibrationOn", String.valueOf(signInWanted));
      saved.setProperty("tutorialDone", String.valueOf(soundOn));
      saved.setProperty("levelStars", Arrays.toString(levelStars));
      saved.setProperty("bestRecords", Arrays.toString(bestRecords));
      saved.setProperty("upgradeLevels", Arrays.toString(upgradeLevels));
      saved.setProperty("coins", String.valueOf(coins));
      // Each save rewrites the whole file.
      try(Writer out = new FileWriter(file)) {
         saved.store(out, null);
      } catch(IOException e) {
         // A failed write surfaces as an unchecked IllegalStateException.
         throw new IllegalStateException("Couldn't save the progress", e);
      }
   }

   private static int[] readInts(Properties saved, String key, int length) {
      int[] values = new int[length];
      // Brackets and spaces are stripped, so [3, 0, 2] becomes 3,0,2 before the split; a missing
      // key gives a single empty part.
      String[] parts = saved.getProperty(key, "").replaceAll("[\\[\\] ]", "").split(",");
      // Parsing stops at the first empty part, so a missing key yields all zeros. A shorter list
      // leaves the rest at 0, and extra entries are ignored.
      for(int index = 0; index < length && index < parts.length && !parts[index].isEmpty(); ++index) {
         values[index] = Integer.parseInt(parts[index]);
      }
      return values;
   }
}
