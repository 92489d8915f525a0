/*
 * Static state shared by every screen. It holds the bitmaps LoadingScreen fills in, the one
 * current music track, best scores for two modes, user settings and fields for interstitial ads.
 * saveData and loadData store the scores and settings in a ".as" file, one value per line after a
 * leading version number. The music helpers always release the current track before loading
 * another, and only load one when playMusic is set. The play, stop, pause and looping calls do
 * nothing while no track is held.
 */
package net.ralvovia.AnotherStick;

import android.util.Log;

import com.badlogic.framework.Audio;
import com.badlogic.framework.FileIO;
import com.badlogic.framework.Music;
import com.badlogic.framework.Pixmap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Handles and stores all the images and sounds for the game. 
 * Allows for easy access and storage, plus loads the highest scores 
 * and versions from the last time the game was opened.
 */
public class Assets {
    private static final String TAG = "Assets";
    public static MainActivity mActivity;

    public static final float showAdAt = 120.0f;

    // -- Main animation
    public static Pixmap ground;
    public static Pixmap mountain1;
    public static Pixmap mountain2;
    public static Pixmap mountain3;
    public static Pixmap stickJump;
    public static Pixmap stickRun;
    public static Pixmap crate;
    public static Pixmap background;

    // -- The menu images and buttons.
    public static Pixmap numbers;
    public static Pixmap dot;
    public static Pixmap title;
    public static Pixmap startBtn;
    public static Pixmap scoreBtn;
    public static Pixmap optionsBtn;
    public static Pixmap checkOptions;
    public static Pixmap pLogin;
    public static Pixmap pLogout;
    public static Pixmap pEliteMode;
    public static Pixmap pTutorial;
    public static Pixmap pMusic;
    public static Pixmap pfbIcon;
    public static Pixmap backBtn;
    public static Pixmap logoImage;
    public static Pixmap check;
    public static Pixmap checkBox;

    // -- The score menu
    public static Pixmap yourScore;
    public static Pixmap yourBest;
    public static Pixmap retryBtn;
    public static Pixmap sumbitBtn;
    public static Pixmap postBtn;

    // -- Paused menu
    public static Pixmap paused;
    public static Pixmap resumeBtn;
    public static Pixmap menuBtn;
    public static Pixmap pauseBtn;

    // -- tutorial and guide line
    public static Pixmap finger;
    public static Pixmap guideLine;
    public static Pixmap swipeToJump;

    // --  The music
    public static Music music;

    // -- Database items
    public static int bestScoreStan = 0;
    public static int bestScoreElit = 0;
    // -- For interstitial ads
    public static float toInterAd = 0;
    public static boolean showInterAd = false;

    public static int baseLine = 188; // Base line of the screen.

    // Users settings
    public static boolean showGuide = true;
    public static boolean showTut = true;
    public static boolean playMusic = true;
    public static boolean seenOptions = false;
    public static boolean showElite = false;

    /**
     * Written as the first line of ".as". loadData only understands 1 and 2; a file with any other
     * version leaves every score and setting unchanged.
     */
    public static int assetsVersion = 2;

    /**
     * Writes seven lines in this order: version, standard best, elite best, showGuide, showTut,
     * playMusic, seenOptions. loadData's version-2 branch reads the same order, so a change here
     * must be matched there and assetsVersion raised. A write error is swallowed, which can leave
     * a partly written file.
     */
    public static void saveData(FileIO files) {
        BufferedWriter out = null;

        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile(".as")));
            out.write(Integer.toString(Assets.assetsVersion));
            out.newLine();
            out.write(Integer.toString(Assets.bestScoreStan));
            out.newLine();
            out.write(Integer.toString(Assets.bestScoreElit));
            out.newLine();
            out.write(Boolean.toString(Assets.showGuide));
            out.newLine();
            out.write(Boolean.toString(Assets.showTut));
            out.newLine();
            out.write(Boolean.toString(Assets.playMusic));
            out.newLine();
            out.write(Boolean.toString(Assets.seenOptions));

        } catch (IOException e) {
            // There's a problem with writing the file.
        } finally {
            // out is still null if writeFile threw before the writer was built, so there is
            // nothing to close.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.d(TAG, "failed to close file after save");
                }
            }
        }
    }

    /**
     * Reads ".as" back into the static fields. A version-1 file has five lines and lacks showTut
     * and seenOptions, which keep their current values. Any parse or read error stops reading at
     * that point, and fields already read keep their new values.
     */
    public static void loadData(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile(".as")));
            // readLine returns null at end of file, and Integer.parseInt(null) throws
            // NumberFormatException, so an empty file lands in the catch below.
            int thisVer = Integer.parseInt(in.readLine());
            if (thisVer == 1) {
                Assets.bestScoreStan = Integer.parseInt(in.readLine());
                Assets.bestScoreElit = Integer.parseInt(in.readLine());
                // Boolean.parseBoolean returns false for null, so a boolean line missing at the
                // end of the file is read as false rather than being left as it was.
                Assets.showGuide = Boolean.parseBoolean(in.readLine());
                Assets.playMusic = Boolean.parseBoolean(in.readLine());
            }
            if (thisVer == 2) {
                Assets.bestScoreStan = Integer.parseInt(in.readLine());
                Assets.bestScoreElit = Integer.parseInt(in.readLine());
                Assets.showGuide = Boolean.parseBoolean(in.readLine());
                Assets.showTut = Boolean.parseBoolean(in.readLine());
                Assets.playMusic = Boolean.parseBoolean(in.readLine());
                Assets.seenOptions = Boolean.parseBoolean(in.readLine());
            }
        } catch (IOException | NumberFormatException e) {
            // Nothing saved yet, or the file can't be read or is cut short; what was read before
            // that stays and the rest keep their defaults.
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.d(TAG, "failed to close read file");
                }
            }
        }
        // Runs after the file handling whatever happened there. Elite mode (guide off) marks the
        // options as seen. With no file at all, showGuide stays true and nothing changes.
        if (!showGuide) {
            seenOptions = true;
        }
    }

    /**
     * Disposing first keeps at most one Music open. If playMusic is false, music is left null, so
     * the later play and loop calls become no-ops.
     */
    public static void setMusicToHome(Audio audio) {
        if (music != null) {
            music.dispose();
            music = null;
        }

        if (playMusic) {
            music = audio.newMusic("music/homeMusic.mp3");
        }
    }

    public static void setMusicToGame(Audio audio) {
        if (music != null) {
            music.dispose();
            music = null;
        }

        if (playMusic) {
            music = audio.newMusic("music/music.mp3");
        }
    }

    public static void setMusicToSubmit(Audio audio) {
        if (music != null) {
            music.dispose();
            music = null;
        }

        if (playMusic) {
            music = audio.newMusic("music/submit.mp3");
        }
    }

    /**
     * Sets the field to null after dispose so the play, stop and pause helpers see no track
     * instead of a released one.
     */
    public static void disposeOfMusic() {
        if (music != null) {
            music.dispose();
            music = null;
        }
    }

    public static void playMusic() {
        if (music != null) {
            music.play();
        }
    }

    public static void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }

    public static void pauseMusic() {
        if (music != null) {
            music.pause();
        }
    }

    public static void setMusicLooping(boolean looping) {
        if (music != null) {
            music.setLooping(looping);
        }
    }
}
