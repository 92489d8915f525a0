/*
 * Checks that with the tutorial on, a run waits in READY with a swipe hint, a rising finger and
 * home music until the first jump lands, and that with it off the run starts RUNNING with game
 * music.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TutorialTest extends GameHarness {
    private static final int SWIPE_HINT = 0xFFFFFFFF, FINGER = 0xFFF1C27D;

    @Test
    public void tutorialShowsHintsWithHomeMusicUntilFirstJumpLands() throws Exception {
        launch();
        startRun();
        assertTrue(screen() instanceof MainGame);
        assertEquals("READY", state());
        assertTrue(shows(114, 42, SWIPE_HINT));
        int fingerY = fingerRow();
        frames(10);
        assertTrue("finger moves", fingerRow() < fingerY);
        assertTrue(playing("homeMusic"));

        swipe(100, 150, 170, 110);
        // Ten frames after the swipe the jump has not landed, so the run is still READY; 120 more
        // frames let it land.
        frames(10);
        assertEquals("READY", state());
        assertTrue(playing("homeMusic"));
        frames(120);
        assertEquals("RUNNING", state());
        assertTrue(playing("music") && player().isLooping());
        assertFalse(shows(114, 42, SWIPE_HINT));
    }

    @Test
    public void withTutorialOffTheRunStartsAtOnceWithGameMusic() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        assertEquals("RUNNING", state());
        assertTrue(playing("music") && player().isLooping());
        assertEquals(-1, fingerRow());
    }

    /** The top row that shows the finger, or -1. */
    private int fingerRow() {
        // Scans top-down over the 320 by 192 frame, so a smaller row means the finger has moved
        // up.
        for (int y = 0; y < 192; y++) {
            for (int x = 0; x < 320; x++) {
                if (shows(x, y, FINGER)) {
                    return y;
                }
            }
        }
        return -1;
    }
}
