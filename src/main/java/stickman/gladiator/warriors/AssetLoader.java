/*
 * Holds the game's image regions, animations, keyframe tracks, music and sounds in public static
 * fields, cut from two image files and read from audio files. loadSplash sets up the 800 by 480
 * splash image. load does everything else: loadAtlas cuts the main atlas into regions, then
 * loadAudio creates the looping music and the sound effects. After that, other code reads the
 * static fields directly. Effects go through playSound, which checks GameProgress.soundOn, and
 * music is started through startMusic, playMusic or resumeMusic. reloadTextures and dispose use
 * both textures, so loadSplash and load must run before either.
 */
package stickman.gladiator.warriors;

import stickman.framework.graphics.Animation;
import stickman.framework.graphics.KeyframeTrack;
import stickman.framework.graphics.Texture;
import stickman.framework.graphics.TextureRegion;
import stickman.framework.impl.Game;
import stickman.framework.Music;
import stickman.framework.Sound;

/**
 * Has no instance state: every field is static and shared by all callers, so one load fills them
 * for every reader.
 */
public class AssetLoader {
    /**
     * Five 48-square cells along y 947 at x 0, 49, 98, 147 and 196, filled in the same loop as
     * mediumIconFrames.
     */
    public static TextureRegion[] smallIconFrames;
    public static TextureRegion[] mediumIconFrames;
    public static TextureRegion tallPanel;
    public static TextureRegion leftTick;
    public static TextureRegion rightTick;
    public static TextureRegion panelSmall;
    public static TextureRegion panelWide;
    public static TextureRegion bannerWide;
    public static TextureRegion roundButton;
    public static TextureRegion coinLarge;
    public static TextureRegion coinLargeAlt;
    public static TextureRegion portraitA;
    public static TextureRegion portraitB;
    /**
     * Five 8 by 480 strips at x 883 to 927, each 11 apart.
     */
    public static TextureRegion barFrames[];
    public static TextureRegion[] figureFrames;
    public static TextureRegion[] figureTallFrames;
    public static TextureRegion figureTall;
    public static TextureRegion[] tiltFrames;
    public static Animation tiltAnimation;
    public static TextureRegion[] tiltAltFrames;
    public static Animation tiltAltAnimation;
    public static TextureRegion spinFrames[];
    public static Animation spinAnimation;
    public static TextureRegion[] blockFrames;
    public static TextureRegion[] blockIcons;
    /**
     * Four rows of three regions, where row i becomes the frames of characterPathsA[i] in
     * loadAtlas.
     */
    public static TextureRegion characterPartsGrid[][];
    public static Texture splashTexture;
    /**
     * Every region built in loadAtlas is constructed on this texture, and reloadTextures and
     * dispose act on it.
     */
    public static Texture mainAtlas;
    public static TextureRegion splashRegion;
    public static TextureRegion bannerRegion;
    public static TextureRegion barSmall;
    public static TextureRegion barSmallAlt;
    public static TextureRegion buttonWide;
    public static TextureRegion buttonWideAlt;
    public static TextureRegion cardTall;
    public static TextureRegion arrowLeftIcon;
    public static TextureRegion arrowRightIcon;
    public static TextureRegion panelMain;
    public static TextureRegion accountIconFrames[];
    public static TextureRegion altIconAccount;
    public static TextureRegion altIconUpgrade;
    public static TextureRegion iconUpgrade;
    public static TextureRegion altIconSound;
    public static TextureRegion iconSoundOn;
    public static TextureRegion iconSoundOff;
    public static TextureRegion altIconBackDisconnected;
    public static TextureRegion altIconBackConnected;
    public static TextureRegion iconBack;
    public static TextureRegion frameWide;
    public static TextureRegion frameWideAlt;
    public static TextureRegion dotTiny;
    public static TextureRegion dotTinyAlt;
    /**
     * Same 4 by 3 shape as characterPartsGrid. Its rows feed characterPathsB.
     */
    public static TextureRegion characterPartsGridAlt[][];
    /**
     * Rows 0, 2 and 3 sit end to end along y 1518, while row 1 is at y 653.
     */
    public static TextureRegion boneFrameGrid[][];
    public static KeyframeTrack[] characterPathsA;
    public static KeyframeTrack[] characterPathsB;
    /**
     * boneAnimations[i] plays row i of boneFrameGrid.
     */
    public static Animation[] boneAnimations;
    public static TextureRegion[] hitFrames;
    public static Animation hitAnimation;
    public static TextureRegion[] dustFrames;
    public static Animation dustAnimation;
    public static TextureRegion[] shieldFrames;
    public static TextureRegion shieldIconA;
    public static TextureRegion shieldIconB;
    public static TextureRegion menuPanelLarge;
    public static TextureRegion menuBackdrop;
    public static TextureRegion titleBanner;
    public static TextureRegion logoPanel;
    public static TextureRegion squareIconA;
    public static TextureRegion squareIconB;
    public static TextureRegion squareIconC;
    public static TextureRegion squareIconD;
    public static TextureRegion squareIconE;
    public static TextureRegion squareIconF;
    public static TextureRegion wideBarTop;
    public static TextureRegion wideBarBottom;
    public static TextureRegion shortBar;
    public static TextureRegion footerBanner;
    public static TextureRegion smallButtonA;
    public static TextureRegion smallButtonB;
    public static TextureRegion barSegmentFrames[];
    public static TextureRegion[] labelFrames;
    public static TextureRegion hudSmallA;
    public static TextureRegion hudSmallB;
    public static TextureRegion hudSmallC;
    public static TextureRegion hudTinyA;
    public static TextureRegion hudLongA;
    public static TextureRegion hudLongB;
    public static TextureRegion hudMidA;
    public static TextureRegion hudTinyB;
    public static TextureRegion hudTinyC;
    public static TextureRegion hudTinyD;
    public static TextureRegion hudSmallAltA;
    public static TextureRegion hudSmallAltB;
    public static TextureRegion hudSmallAltC;
    public static TextureRegion hudTinyAltA;
    public static TextureRegion hudLongAltA;
    public static TextureRegion hudLongAltB;
    public static TextureRegion hudMidAltA;
    public static TextureRegion hudTinyAltB;
    public static TextureRegion hudTinyAltC;
    public static TextureRegion hudTinyAltD;
    public static TextureRegion hudTinyAltE;
    public static TextureRegion hudTinyAltF;
    public static TextureRegion dotA;
    public static TextureRegion dotB;
    /**
     * Three rows by ten columns of 24-square cells. gridSingles holds one extra cell per row.
     */
    public static TextureRegion gridFrames[][];
    public static TextureRegion[] gridSingles;
    public static TextureRegion gridRowFrames[][];
    public static TextureRegion keyA;
    public static TextureRegion keyB;
    public static TextureRegion keyC;
    public static TextureRegion keyD;
    public static TextureRegion keyE;
    public static TextureRegion keyF;
    public static TextureRegion ringA;
    public static TextureRegion ringB;
    public static TextureRegion ringC;
    public static TextureRegion ringD;
    /**
     * Ten 8-square cells shared by dotAnimation and dotAnimationReverse.
     */
    public static TextureRegion[] dotStrip;
    public static Animation dotAnimationReverse;
    public static Animation dotAnimation;
    public static TextureRegion dotSingle;
    /**
     * Created in loadAudio, set to loop at volume 1.0.
     */
    public static Music music;
    public static Sound keyPressedSound;
    public static Sound achievedSound;
    public static Sound errorSound;
    /**
     * Each of the four Sound arrays has length 4, and dispose indexes slots 0 to 3 of each.
     */
    public static Sound[] hitMetalSounds;
    public static Sound[] decapSounds;
    public static Sound[] axeSounds;
    public static Sound[] metalStrikeSounds;
    public static Sound smashSound;
    public static Sound achievedSoundAlt;
    public static Sound boneCrushSound;

    /**
     * Both textures must already exist, mainAtlas from load and splashTexture from loadSplash. A
     * static field that was never set is null, so calling this earlier fails with a
     * NullPointerException.
     */
    public static void reloadTextures() {
        mainAtlas.reload();
        splashTexture.reload();
    }

    /**
     * Sets only splashTexture and splashRegion. The region spans 800 by 480 from 0, 0, and load
     * never touches either field.
     */
    public static void loadSplash(Game game) {
        splashTexture = new Texture(game, "atlasSplashSGW.png");
        splashRegion = new TextureRegion(splashTexture, 0.0f, 0.0f, 800.0f, 480.0f);
    }

    public static void prepareMusic(Music track) {
    }

    /**
     * Plays at full volume only when GameProgress.soundOn is true. Otherwise the sound is never
     * touched.
     */
    public static void playSound(Sound sound) {
        if (GameProgress.soundOn) {
            sound.play(1.0f);
        }
    }

    /**
     * music is created in loadAudio, so load must have run first.
     */
    public static void startMusic() {
        music.play();
    }

    /**
     * Atlas first, then audio. Neither step reads what the other sets, and the splash assets are
     * left to loadSplash.
     */
    public static void load(Game game) {
        loadAtlas(game);
        loadAudio(game);
    }

    /**
     * Plays whatever GameProgress.soundOn is, unlike playSound.
     */
    public static void playMusic(Music track) {
        track.play();
    }

    /**
     * Needs load and loadSplash to have run, since every field used here is null until then. Only
     * the four sound arrays are set to null afterwards, so this must run at most once per load: a
     * second call reaches hitMetalSounds[0] on a null array.
     */
    public static void dispose() {
        mainAtlas.dispose();
        splashTexture.dispose();
        music.dispose();
        keyPressedSound.dispose();
        achievedSound.dispose();
        errorSound.dispose();
        // Each slot holds its own Sound from a separate newSound call, even where two slots load
        // one file, so all four slots are released one by one.
        hitMetalSounds[0].dispose();
        hitMetalSounds[1].dispose();
        hitMetalSounds[2].dispose();
        hitMetalSounds[3].dispose();
        // Clearing the array drops this class's references to the four slot sounds, while the
        // single sounds below keep theirs.
        hitMetalSounds = null;
        decapSounds[0].dispose();
        decapSounds[1].dispose();
        decapSounds[2].dispose();
        decapSounds[3].dispose();
        decapSounds = null;
        axeSounds[0].dispose();
        axeSounds[1].dispose();
        axeSounds[2].dispose();
        axeSounds[3].dispose();
        axeSounds = null;
        metalStrikeSounds[0].dispose();
        metalStrikeSounds[1].dispose();
        metalStrikeSounds[2].dispose();
        metalStrikeSounds[3].dispose();
        metalStrikeSounds = null;
        smashSound.dispose();
        achievedSoundAlt.dispose();
        boneCrushSound.dispose();
    }

    /**
     * Creates mainAtlas first, because every later statement cuts a region from it. Cells in the
     * atlas mostly sit one unit apart, so the loops step by size plus one: a 48-wide cell steps 49
     * and a 72-wide cell steps 73.
     */
    public static void loadAtlas(Game game) {
        mainAtlas = new Texture(game, "atlasSGW.png");
        bannerRegion = new TextureRegion(mainAtlas, 583.0f, 147.0f, 180.0f, 120.0f);
        barSmall = new TextureRegion(mainAtlas, 0.0f, 996.0f, 184.0f, 32.0f);
        barSmallAlt = new TextureRegion(mainAtlas, 0.0f, 1029.0f, 184.0f, 32.0f);
        buttonWide = new TextureRegion(mainAtlas, 246.0f, 1020.0f, 360.0f, 72.0f);
        buttonWideAlt = new TextureRegion(mainAtlas, 245.0f, 947.0f, 360.0f, 72.0f);
        cardTall = new TextureRegion(mainAtlas, 1188.0f, 0.0f, 112.0f, 192.0f);
        arrowLeftIcon = new TextureRegion(mainAtlas, 582.0f, 113.0f, 64.0f, 64.0f);
        arrowRightIcon = new TextureRegion(mainAtlas, 647.0f, 113.0f, 64.0f, 64.0f);
        panelMain = new TextureRegion(mainAtlas, 0.0f, 146.0f, 416.0f, 80.0f);
        accountIconFrames = new TextureRegion[3];
        for (int index = 0; index < 3; index++) {
            // x = index × 49 gives 0, 49 and 98 on row y 227.
            accountIconFrames[index] = new TextureRegion(mainAtlas, index * 49, 227.0f, 48.0f, 48.0f);
        }
        // The nine bar icons, altIconAccount to iconBack, step 49 along y 97: x 49, 98, 147 and so on up to 441.
        altIconAccount = new TextureRegion(mainAtlas, 49.0f, 97.0f, 48.0f, 48.0f);
        altIconUpgrade = new TextureRegion(mainAtlas, 98.0f, 97.0f, 48.0f, 48.0f);
        iconUpgrade = new TextureRegion(mainAtlas, 147.0f, 97.0f, 48.0f, 48.0f);
        altIconSound = new TextureRegion(mainAtlas, 196.0f, 97.0f, 48.0f, 48.0f);
        iconSoundOn = new TextureRegion(mainAtlas, 245.0f, 97.0f, 48.0f, 48.0f);
        iconSoundOff = new TextureRegion(mainAtlas, 294.0f, 97.0f, 48.0f, 48.0f);
        altIconBackDisconnected = new TextureRegion(mainAtlas, 343.0f, 97.0f, 48.0f, 48.0f);
        altIconBackConnected = new TextureRegion(mainAtlas, 392.0f, 97.0f, 48.0f, 48.0f);
        iconBack = new TextureRegion(mainAtlas, 441.0f, 97.0f, 48.0f, 48.0f);
        frameWide = new TextureRegion(mainAtlas, 166.0f, 379.0f, 112.0f, 80.0f);
        frameWideAlt = new TextureRegion(mainAtlas, 417.0f, 146.0f, 112.0f, 80.0f);
        dotTiny = new TextureRegion(mainAtlas, 740.0f, 429.0f, 16.0f, 16.0f);
        dotTinyAlt = new TextureRegion(mainAtlas, 757.0f, 429.0f, 16.0f, 16.0f);
        smallIconFrames = new TextureRegion[5];
        mediumIconFrames = new TextureRegion[5];
        for (int index = 0; index < 5; index++) {
            smallIconFrames[index] = new TextureRegion(mainAtlas, index * 49, 947.0f, 48.0f, 48.0f);
            // x = 801 + 97 × index gives 801, 898, 995, 1092 and 1189 for the 96-square cells.
            mediumIconFrames[index] = new TextureRegion(mainAtlas, (index * 97) + 801, 290.0f, 96.0f, 96.0f);
        }
        tallPanel = new TextureRegion(mainAtlas, 1542.0f, 1695.0f, 152.0f, 320.0f);
        leftTick = new TextureRegion(mainAtlas, 34.0f, 416.0f, 8.0f, 32.0f);
        rightTick = new TextureRegion(mainAtlas, 45.0f, 416.0f, 8.0f, 32.0f);
        panelSmall = new TextureRegion(mainAtlas, 279.0f, 429.0f, 136.0f, 40.0f);
        panelWide = new TextureRegion(mainAtlas, 416.0f, 429.0f, 128.0f, 48.0f);
        bannerWide = new TextureRegion(mainAtlas, 1784.0f, 1838.0f, 256.0f, 64.0f);
        roundButton = new TextureRegion(mainAtlas, 1719.0f, 1838.0f, 64.0f, 64.0f);
        coinLarge = new TextureRegion(mainAtlas, 937.0f, 387.0f, 104.0f, 104.0f);
        coinLargeAlt = new TextureRegion(mainAtlas, 937.0f, 492.0f, 104.0f, 104.0f);
        portraitA = new TextureRegion(mainAtlas, 1824.0f, 1733.0f, 104.0f, 104.0f);
        portraitB = new TextureRegion(mainAtlas, 1929.0f, 1733.0f, 104.0f, 104.0f);
        barFrames = new TextureRegion[5];
        for (int index = 0; index < 5; index++) {
            // x = 883 + 11 × index gives 883, 894, 905, 916 and 927, so the 8-wide strips leave a
            // 3-unit gap between them.
            barFrames[index] = new TextureRegion(mainAtlas, (index * 11) + 883, 388.0f, 8.0f, 480.0f);
        }
        figureFrames = new TextureRegion[6];
        figureTallFrames = new TextureRegion[6];
        for (int index = 0; index < 6; index++) {
            // figureFrames x runs from 1311 to 1926 in steps of 123 (120 wide plus one).
            // figureTallFrames x runs from 1313 to 1838 in steps of 105 (104 wide plus one).
            figureFrames[index] = new TextureRegion(mainAtlas, (index * 123) + 1311, 1356.0f, 120.0f, 160.0f);
            figureTallFrames[index] = new TextureRegion(mainAtlas, (index * 105) + 1313, 994.0f, 104.0f, 360.0f);
        }
        // Its x of 1943 equals 1838 + 105, the next step after the last figureTallFrames cell, but
        // it is kept as a separate field outside that array.
        figureTall = new TextureRegion(mainAtlas, 1943.0f, 994.0f, 104.0f, 360.0f);
        tiltFrames = new TextureRegion[5];
        tiltAltFrames = new TextureRegion[5];
        spinFrames = new TextureRegion[3];
        for (int index = 0; index < 5; index++) {
            // x = 582 + 57 × index gives 582, 639, 696, 753 and 810, each cell 56 by 112 on y 0.
            tiltFrames[index] = new TextureRegion(mainAtlas, (index * 57) + 582, 0.0f, 56.0f, 112.0f);
        }
        // Takes frames 1 to 4 only. tiltFrames[0] is loaded into the array but left out of the
        // animation.
        tiltAnimation = new Animation(0.07f, tiltFrames[1], tiltFrames[2], tiltFrames[3], tiltFrames[4]);
        for (int index = 0; index < 5; index++) {
            // Same layout as tiltFrames but starting at x 867, which gives 867 to 1095.
            tiltAltFrames[index] = new TextureRegion(mainAtlas, (index * 57) + 867, 0.0f, 56.0f, 112.0f);
        }
        // Also leaves out frame 0, like tiltAnimation.
        tiltAltAnimation = new Animation(0.07f, tiltAltFrames[1], tiltAltFrames[2], tiltAltFrames[3], tiltAltFrames[4]);
        for (int index = 0; index < 3; index++) {
            // Three 128 by 176 cells at x 801, 930 and 1059 on y 113. Unlike the tilt animations,
            // spinAnimation below takes the whole array.
            spinFrames[index] = new TextureRegion(mainAtlas, (index * 129) + 801, 113.0f, 128.0f, 176.0f);
        }
        spinAnimation = new Animation(0.05f, spinFrames);
        blockFrames = new TextureRegion[8];
        blockIcons = new TextureRegion[3];
        // Eight blockFrames and three blockIcons come from one loop. The index < 3 guard keeps
        // writes inside the length-3 blockIcons array.
        for (int index = 0; index < 8; index++) {
            // x = 644 + 73 × index runs from 644 to 1155 on y 968.
            blockFrames[index] = new TextureRegion(mainAtlas, (index * 73) + 644, 968.0f, 72.0f, 72.0f);
            if (index < 3) {
                // x gives 582, 655 and 728 on y 186.
                blockIcons[index] = new TextureRegion(mainAtlas, (index * 73) + 582, 186.0f, 72.0f, 72.0f);
            }
        }
        // Each row becomes one KeyframeTrack below, so a row's length is that track's frame count.
        characterPartsGrid = new TextureRegion[4][3];
        // In each row, columns 0 and 2 are wider than tall and column 1 is taller than wide. Row
        // 0, for example, uses 136 by 88, 88 by 136 and 136 by 96.
        characterPartsGrid[0][0] = new TextureRegion(mainAtlas, 1525.0f, 0.0f, 136.0f, 88.0f);
        characterPartsGrid[0][1] = new TextureRegion(mainAtlas, 1434.0f, 452.0f, 88.0f, 136.0f);
        characterPartsGrid[0][2] = new TextureRegion(mainAtlas, 1525.0f, 89.0f, 136.0f, 96.0f);
        characterPartsGrid[1][0] = new TextureRegion(mainAtlas, 1388.0f, 0.0f, 136.0f, 88.0f);
        characterPartsGrid[1][1] = new TextureRegion(mainAtlas, 1434.0f, 589.0f, 88.0f, 136.0f);
        characterPartsGrid[1][2] = new TextureRegion(mainAtlas, 1388.0f, 89.0f, 136.0f, 96.0f);
        characterPartsGrid[2][0] = new TextureRegion(mainAtlas, 1662.0f, 0.0f, 176.0f, 120.0f);
        characterPartsGrid[2][1] = new TextureRegion(mainAtlas, 1612.0f, 452.0f, 120.0f, 176.0f);
        characterPartsGrid[2][2] = new TextureRegion(mainAtlas, 1662.0f, 121.0f, 176.0f, 104.0f);
        characterPartsGrid[3][0] = new TextureRegion(mainAtlas, 1839.0f, 0.0f, 208.0f, 128.0f);
        characterPartsGrid[3][1] = new TextureRegion(mainAtlas, 1854.0f, 452.0f, 96.0f, 200.0f);
        characterPartsGrid[3][2] = new TextureRegion(mainAtlas, 1839.0f, 129.0f, 208.0f, 96.0f);
        characterPathsA = new KeyframeTrack[4];
        for (int index = 0; index < 4; index++) {
            // Each track gets 0.05, false and its whole row of three regions.
            characterPathsA[index] = new KeyframeTrack(0.05f, false, characterPartsGrid[index]);
        }
        // Three chained addOffset calls, one per region in the row, where each call returns an
        // object that takes the next. Rows 0 and 1 get identical offsets, and rows 2 and 3 get
        // their own.
        characterPathsA[0].addOffset(-101.0f, 45.0f).addOffset(-25.0f, 79.0f).addOffset(-12.0f, 0.0f);
        characterPathsA[1].addOffset(-101.0f, 45.0f).addOffset(-25.0f, 79.0f).addOffset(-12.0f, 0.0f);
        characterPathsA[2].addOffset(-144.0f, 12.0f).addOffset(-58.0f, 78.0f).addOffset(-16.0f, 0.0f);
        characterPathsA[3].addOffset(-161.0f, 0.0f).addOffset(-25.0f, 72.0f).addOffset(-21.0f, 0.0f);
        characterPartsGridAlt = new TextureRegion[4][3];
        // Compared with characterPartsGrid, columns 0 and 2 keep their x and move down 186 in y (0
        // to 186, 89 to 275). Column 1 moves right by its width plus one, as in 1434 + 89 = 1523
        // and 1612 + 121 = 1733.
        characterPartsGridAlt[0][0] = new TextureRegion(mainAtlas, 1525.0f, 186.0f, 136.0f, 88.0f);
        characterPartsGridAlt[0][1] = new TextureRegion(mainAtlas, 1523.0f, 452.0f, 88.0f, 136.0f);
        characterPartsGridAlt[0][2] = new TextureRegion(mainAtlas, 1525.0f, 275.0f, 136.0f, 96.0f);
        characterPartsGridAlt[1][0] = new TextureRegion(mainAtlas, 1388.0f, 186.0f, 136.0f, 88.0f);
        characterPartsGridAlt[1][1] = new TextureRegion(mainAtlas, 1523.0f, 589.0f, 88.0f, 136.0f);
        characterPartsGridAlt[1][2] = new TextureRegion(mainAtlas, 1388.0f, 275.0f, 136.0f, 96.0f);
        characterPartsGridAlt[2][0] = new TextureRegion(mainAtlas, 1662.0f, 226.0f, 176.0f, 120.0f);
        characterPartsGridAlt[2][1] = new TextureRegion(mainAtlas, 1733.0f, 452.0f, 120.0f, 176.0f);
        characterPartsGridAlt[2][2] = new TextureRegion(mainAtlas, 1662.0f, 347.0f, 176.0f, 104.0f);
        characterPartsGridAlt[3][0] = new TextureRegion(mainAtlas, 1839.0f, 226.0f, 208.0f, 128.0f);
        characterPartsGridAlt[3][1] = new TextureRegion(mainAtlas, 1951.0f, 452.0f, 96.0f, 200.0f);
        characterPartsGridAlt[3][2] = new TextureRegion(mainAtlas, 1839.0f, 355.0f, 208.0f, 96.0f);
        characterPathsB = new KeyframeTrack[4];
        for (int index = 0; index < 4; index++) {
            characterPathsB[index] = new KeyframeTrack(0.05f, false, characterPartsGridAlt[index]);
        }
        // These offsets match characterPathsA row by row, and only the regions differ. Editing one
        // set without the other makes the two track sets disagree.
        characterPathsB[0].addOffset(-101.0f, 45.0f).addOffset(-25.0f, 79.0f).addOffset(-12.0f, 0.0f);
        characterPathsB[1].addOffset(-101.0f, 45.0f).addOffset(-25.0f, 79.0f).addOffset(-12.0f, 0.0f);
        characterPathsB[2].addOffset(-144.0f, 12.0f).addOffset(-58.0f, 78.0f).addOffset(-16.0f, 0.0f);
        characterPathsB[3].addOffset(-161.0f, 0.0f).addOffset(-25.0f, 72.0f).addOffset(-21.0f, 0.0f);
        boneFrameGrid = new TextureRegion[4][3];
        for (int index = 0; index < 3; index++) {
            // Row widths differ, so each row steps by its width plus one: 129 for 128-wide cells,
            // 249 for 248-wide and 297 for 296-wide.
            boneFrameGrid[0][index] = new TextureRegion(mainAtlas, index * 129, 1518.0f, 128.0f, 176.0f);
            boneFrameGrid[1][index] = new TextureRegion(mainAtlas, (index * 129) + 1661, 653.0f, 128.0f, 176.0f);
            // Row 2 starts at 387, just past row 0's last cell (258 + 128 = 386). Row 3 starts at
            // 1134, just past row 2's end (885 + 248 = 1133).
            boneFrameGrid[2][index] = new TextureRegion(mainAtlas, (index * 249) + 387, 1518.0f, 248.0f, 176.0f);
            boneFrameGrid[3][index] = new TextureRegion(mainAtlas, (index * 297) + 1134, 1518.0f, 296.0f, 176.0f);
        }
        boneAnimations = new Animation[4];
        for (int index = 0; index < 4; index++) {
            // Each animation takes all three regions of its row at 0.05.
            boneAnimations[index] = new Animation(0.05f, boneFrameGrid[index]);
        }
        hitFrames = new TextureRegion[6];
        dustFrames = new TextureRegion[5];
        shieldFrames = new TextureRegion[4];
        // One loop fills three arrays of lengths 6, 5 and 4. The nested guards stop dustFrames
        // after index 4 and shieldFrames after index 3, so no write goes past an array's end.
        for (int index = 0; index < 6; index++) {
            // x = 257 × index gives 0 to 1285. Hit cells sit on y 1733 and dust cells reuse the
            // same x values on y 1990.
            hitFrames[index] = new TextureRegion(mainAtlas, index * 257, 1733.0f, 256.0f, 256.0f);
            if (index < 5) {
                dustFrames[index] = new TextureRegion(mainAtlas, index * 257, 1990.0f, 256.0f, 48.0f);
                if (index < 4) {
                    // x = 161 × index gives 0, 161, 322 and 483 on y 786. No Animation is built
                    // from shieldFrames here.
                    shieldFrames[index] = new TextureRegion(mainAtlas, index * 161, 786.0f, 160.0f, 160.0f);
                }
            }
        }
        hitAnimation = new Animation(0.06f, hitFrames);
        dustAnimation = new Animation(0.07f, dustFrames);
        shieldIconA = new TextureRegion(mainAtlas, 658.0f, 711.0f, 80.0f, 128.0f);
        shieldIconB = new TextureRegion(mainAtlas, 739.0f, 711.0f, 80.0f, 128.0f);
        menuPanelLarge = new TextureRegion(mainAtlas, 1069.0f, 1213.0f, 240.0f, 304.0f);
        menuBackdrop = new TextureRegion(mainAtlas, 0.0f, 1133.0f, 576.0f, 384.0f);
        titleBanner = new TextureRegion(mainAtlas, 481.0f, 478.0f, 400.0f, 232.0f);
        logoPanel = new TextureRegion(mainAtlas, 0.0f, 478.0f, 480.0f, 288.0f);
        squareIconA = new TextureRegion(mainAtlas, 0.0f, 0.0f, 96.0f, 96.0f);
        squareIconB = new TextureRegion(mainAtlas, 97.0f, 0.0f, 96.0f, 96.0f);
        squareIconC = new TextureRegion(mainAtlas, 194.0f, 0.0f, 96.0f, 96.0f);
        squareIconD = new TextureRegion(mainAtlas, 291.0f, 0.0f, 96.0f, 96.0f);
        squareIconE = new TextureRegion(mainAtlas, 388.0f, 0.0f, 96.0f, 96.0f);
        squareIconF = new TextureRegion(mainAtlas, 485.0f, 0.0f, 96.0f, 96.0f);
        wideBarTop = new TextureRegion(mainAtlas, 937.0f, 597.0f, 496.0f, 64.0f);
        wideBarBottom = new TextureRegion(mainAtlas, 937.0f, 662.0f, 496.0f, 64.0f);
        shortBar = new TextureRegion(mainAtlas, 937.0f, 727.0f, 184.0f, 64.0f);
        footerBanner = new TextureRegion(mainAtlas, 1719.0f, 1903.0f, 272.0f, 128.0f);
        smallButtonA = new TextureRegion(mainAtlas, 0.0f, 1062.0f, 64.0f, 64.0f);
        smallButtonB = new TextureRegion(mainAtlas, 65.0f, 1062.0f, 64.0f, 64.0f);
        barSegmentFrames = new TextureRegion[4];
        for (int index = 0; index < 4; index++) {
            // Steps down rather than across: y = 387 + 33 × index gives 387, 420, 453 and 486, all
            // at x 1042.
            barSegmentFrames[index] = new TextureRegion(mainAtlas, 1042.0f, (index * 33) + 387, 384.0f, 32.0f);
        }
        labelFrames = new TextureRegion[5];
        for (int index = 0; index < 5; index++) {
            // y = 1113 + 81 × index gives 1113 to 1437, all at x 577.
            labelFrames[index] = new TextureRegion(mainAtlas, 577.0f, (index * 81) + 1113, 368.0f, 80.0f);
        }
        // The hud regions form two rows 25 apart, at y 379 and y 404, with matching x values. The
        // alt row carries two more tiny cells, at x 777 and 802.
        hudSmallA = new TextureRegion(mainAtlas, 279.0f, 379.0f, 32.0f, 24.0f);
        hudSmallB = new TextureRegion(mainAtlas, 312.0f, 379.0f, 32.0f, 24.0f);
        hudSmallC = new TextureRegion(mainAtlas, 345.0f, 379.0f, 32.0f, 24.0f);
        hudTinyA = new TextureRegion(mainAtlas, 378.0f, 379.0f, 24.0f, 24.0f);
        hudLongA = new TextureRegion(mainAtlas, 403.0f, 379.0f, 96.0f, 24.0f);
        hudLongB = new TextureRegion(mainAtlas, 500.0f, 379.0f, 112.0f, 24.0f);
        hudMidA = new TextureRegion(mainAtlas, 613.0f, 379.0f, 88.0f, 24.0f);
        hudTinyB = new TextureRegion(mainAtlas, 702.0f, 379.0f, 24.0f, 24.0f);
        hudTinyC = new TextureRegion(mainAtlas, 727.0f, 379.0f, 24.0f, 24.0f);
        hudTinyD = new TextureRegion(mainAtlas, 752.0f, 379.0f, 24.0f, 24.0f);
        hudSmallAltA = new TextureRegion(mainAtlas, 279.0f, 404.0f, 32.0f, 24.0f);
        hudSmallAltB = new TextureRegion(mainAtlas, 312.0f, 404.0f, 32.0f, 24.0f);
        hudSmallAltC = new TextureRegion(mainAtlas, 345.0f, 404.0f, 32.0f, 24.0f);
        hudTinyAltA = new TextureRegion(mainAtlas, 378.0f, 404.0f, 24.0f, 24.0f);
        hudLongAltA = new TextureRegion(mainAtlas, 403.0f, 404.0f, 96.0f, 24.0f);
        hudLongAltB = new TextureRegion(mainAtlas, 500.0f, 404.0f, 112.0f, 24.0f);
        hudMidAltA = new TextureRegion(mainAtlas, 613.0f, 404.0f, 88.0f, 24.0f);
        hudTinyAltB = new TextureRegion(mainAtlas, 702.0f, 404.0f, 24.0f, 24.0f);
        hudTinyAltC = new TextureRegion(mainAtlas, 727.0f, 404.0f, 24.0f, 24.0f);
        hudTinyAltD = new TextureRegion(mainAtlas, 752.0f, 404.0f, 24.0f, 24.0f);
        hudTinyAltE = new TextureRegion(mainAtlas, 777.0f, 404.0f, 24.0f, 24.0f);
        hudTinyAltF = new TextureRegion(mainAtlas, 802.0f, 404.0f, 24.0f, 24.0f);
        dotA = new TextureRegion(mainAtlas, 785.0f, 430.0f, 8.0f, 8.0f);
        dotB = new TextureRegion(mainAtlas, 796.0f, 430.0f, 8.0f, 8.0f);
        gridFrames = new TextureRegion[3][10];
        gridSingles = new TextureRegion[3];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 10; column++) {
                // Cell (row, column) sits at x 388 + 25 × column and y 282 + 25 × row, so row 2,
                // column 9 lands at 613, 332.
                gridFrames[row][column] = new TextureRegion(mainAtlas, (column * 25) + 388, (row * 25) + 282, 24.0f, 24.0f);
            }
            // x 638 is 388 + 25 × 10, the cell just after each row's tenth.
            gridSingles[row] = new TextureRegion(mainAtlas, 638.0f, (row * 25) + 282, 24.0f, 24.0f);
        }
        gridRowFrames = new TextureRegion[2][10];
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 10; column++) {
                // x = 644 + 49 × column and y = 870 + 49 × row. Columns end at x 1085, and the two
                // rows sit at y 870 and 919.
                gridRowFrames[row][column] = new TextureRegion(mainAtlas, (column * 49) + 644, (row * 49) + 870, 48.0f, 48.0f);
            }
        }
        // keyA to keyC continue the gridRowFrames rows at x 1134, which is 644 + 49 × 10, stepping
        // 65 for their 64 width. keyD to keyF repeat those x values on the second row at y 919.
        keyA = new TextureRegion(mainAtlas, 1134.0f, 870.0f, 64.0f, 48.0f);
        keyB = new TextureRegion(mainAtlas, 1199.0f, 870.0f, 64.0f, 48.0f);
        keyC = new TextureRegion(mainAtlas, 1264.0f, 870.0f, 64.0f, 48.0f);
        keyD = new TextureRegion(mainAtlas, 1134.0f, 919.0f, 64.0f, 48.0f);
        keyE = new TextureRegion(mainAtlas, 1199.0f, 919.0f, 64.0f, 48.0f);
        keyF = new TextureRegion(mainAtlas, 1264.0f, 919.0f, 64.0f, 48.0f);
        // The four rings step 97 along y 282, the same spacing as squareIconA to squareIconF on y
        // 0.
        ringA = new TextureRegion(mainAtlas, 0.0f, 282.0f, 96.0f, 96.0f);
        ringB = new TextureRegion(mainAtlas, 97.0f, 282.0f, 96.0f, 96.0f);
        ringC = new TextureRegion(mainAtlas, 194.0f, 282.0f, 96.0f, 96.0f);
        ringD = new TextureRegion(mainAtlas, 291.0f, 282.0f, 96.0f, 96.0f);
        dotStrip = new TextureRegion[10];
        for (int index = 0; index < 10; index++) {
            // x = 1 + 11 × index gives 1 to 100 on y 405.
            dotStrip[index] = new TextureRegion(mainAtlas, (index * 11) + 1, 405.0f, 8.0f, 8.0f);
        }
        // Both dot animations hold the same ten region objects and differ only in order.
        dotAnimation = new Animation(0.030000001f, dotStrip);
        // Same strip played back to front
        dotAnimationReverse = new Animation(0.030000001f, dotStrip[9], dotStrip[8], dotStrip[7], dotStrip[6], dotStrip[5], dotStrip[4], dotStrip[3], dotStrip[2], dotStrip[1], dotStrip[0]);
        // x 111 is 1 + 11 × 10, one step past dotStrip's last cell.
        dotSingle = new TextureRegion(mainAtlas, 111.0f, 405.0f, 8.0f, 8.0f);
    }

    /**
     * The track plays whatever GameProgress.soundOn is.
     */
    public static void resumeMusic(Music track) {
        track.play();
    }

    public static void loadAudio(Game game) {
        // music is set to loop at full volume; startMusic depends on this having run.
        music = game.getAudio().newMusic("nullSF.ogg");
        music.setLooping(true);
        music.setVolume(1.0f);
        // Each newSound call creates its own Sound object, so later slots that load the same file
        // still get separate objects, and dispose releases each one.
        keyPressedSound = game.getAudio().newSound("keyPressedSF.ogg");
        achievedSound = game.getAudio().newSound("achievedNotice3SGW.ogg");
        errorSound = game.getAudio().newSound("error2SF.ogg");
        hitMetalSounds = new Sound[4];
        // Slots 0 and 1 share one file and slots 2 and 3 another. decapSounds and axeSounds follow
        // the same pairing, while metalStrikeSounds loads four different files.
        hitMetalSounds[0] = game.getAudio().newSound("hitMetal1SF.ogg");
        hitMetalSounds[1] = game.getAudio().newSound("hitMetal1SF.ogg");
        hitMetalSounds[2] = game.getAudio().newSound("hammerHitCement4SF.ogg");
        hitMetalSounds[3] = game.getAudio().newSound("hammerHitCement4SF.ogg");
        decapSounds = new Sound[4];
        decapSounds[0] = game.getAudio().newSound("decap3SF.ogg");
        decapSounds[1] = game.getAudio().newSound("decap3SF.ogg");
        decapSounds[2] = game.getAudio().newSound("hammerHit6SF.ogg");
        decapSounds[3] = game.getAudio().newSound("hammerHit6SF.ogg");
        axeSounds = new Sound[4];
        axeSounds[0] = game.getAudio().newSound("axeHit1SGW.ogg");
        axeSounds[1] = game.getAudio().newSound("axeHit1SGW.ogg");
        axeSounds[2] = game.getAudio().newSound("hammerHit2SF.ogg");
        axeSounds[3] = game.getAudio().newSound("hammerHit2SF.ogg");
        metalStrikeSounds = new Sound[4];
        metalStrikeSounds[0] = game.getAudio().newSound("metalStrike1_1SF.ogg");
        metalStrikeSounds[1] = game.getAudio().newSound("metalStrike3_1SF.ogg");
        metalStrikeSounds[2] = game.getAudio().newSound("metalStrike4_1SF.ogg");
        metalStrikeSounds[3] = game.getAudio().newSound("metalStrike6_1SF.ogg");
        smashSound = game.getAudio().newSound("smash3SF.ogg");
        // Loads the same file as achievedSound into a separate Sound, which dispose releases on
        // its own.
        achievedSoundAlt = game.getAudio().newSound("achievedNotice3SGW.ogg");
        boneCrushSound = game.getAudio().newSound("boneCrushing1SGW.ogg");
    }
}
