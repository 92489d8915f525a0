/*
 * Checks four things about the save file .as: it carries best scores and settings from one launch
 * to the next, its first line is format version 2, a version 1 file still loads, and a file cut
 * short keeps what it holds and defaults the rest.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends GameHarness {
    @Test
    public void settingsAndBestsWrittenOnPauseAreReadAtTheNextLaunch() throws Exception {
        launch();
        assertEquals(0, Assets.bestScoreStan);
        assertTrue(Assets.showGuide && Assets.showTut && Assets.playMusic && !Assets.seenOptions);
        Assets.bestScoreStan = 12;
        Assets.bestScoreElit = 7;
        Assets.showTut = false;
        Assets.playMusic = false;
        Assets.seenOptions = true;
        // The activity goes through start and resume first so that pause runs in lifecycle order.
        controller.start().resume();
        controller.pause();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput(".as")))) {
            assertEquals("2", in.readLine());
        }

        resetGame();
        launch();
        assertEquals(12, Assets.bestScoreStan);
        assertEquals(7, Assets.bestScoreElit);
        assertTrue(Assets.showGuide);
        assertFalse(Assets.showTut || Assets.playMusic);
        assertTrue(Assets.seenOptions);
    }

    @Test
    public void versionOneFileIsStillRead() throws Exception {
        // A version 1 file holds the version, the standard best, the elite best, then two flags,
        // and has no line for showTut, so showTut keeps its default of true.
        writeSave("1\n9\n4\nfalse\nfalse\n");
        launch();
        assertEquals(9, Assets.bestScoreStan);
        assertEquals(4, Assets.bestScoreElit);
        assertFalse(Assets.showGuide || Assets.playMusic);
        assertTrue(Assets.showTut);
        assertTrue("elite play counts the options as seen", Assets.seenOptions);
    }

    @Test
    public void fileCutShortKeepsWhatItHoldsAndTheGameStarts() throws Exception {
        // The file ends after the standard best of 9, so elite stays 0 and every flag keeps its
        // default.
        writeSave("2\n9\n");
        launch();
        assertEquals(9, Assets.bestScoreStan);
        assertEquals(0, Assets.bestScoreElit);
        assertTrue(Assets.showGuide && Assets.showTut && Assets.playMusic);
        assertTrue(screen() instanceof MainMenu);
    }

    private void writeSave(String text) throws Exception {
        // Mode 0 is MODE_PRIVATE, which replaces any earlier file.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(".as", 0)) {
            out.write(text.getBytes());
        }
    }
}
