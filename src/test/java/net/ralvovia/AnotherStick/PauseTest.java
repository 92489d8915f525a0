/*
 * Covers pausing a run and resuming it: by the pause button, by the back key and by the activity
 * pausing. It checks the state the run returns to, the paused overlay colour and the music.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.ralvovia.AnotherStick.Objects.Obstacle;

import org.junit.Test;

public class PauseTest extends GameHarness {
    /**
     * The colour that is expected at the paused overlay's sample pixel.
     */
    private static final int PAUSED = 0xFF263238;

    @Test
    public void pauseButtonShowsPausedScreenResumeGoesOnMenuReturnsToTitle() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        tap(305, 15);
        assertEquals("PAUSE", state());
        assertTrue(shows(112, 56, PAUSED));
        // Pausing the run pauses the track too.
        assertFalse(player().isPlaying());
        tap(128, 105);
        assertEquals("RUNNING", state());
        assertTrue(playing("music"));
        tap(305, 15);
        tap(202, 105);
        assertTrue(screen() instanceof MainMenu);
        assertTrue(playing("homeMusic"));
    }

    @Test
    public void backKeyPausesTheRunAndLeavesTheTutorial() throws Exception {
        launch();
        startRun();
        // With the tutorial on, a new run first stays in READY, and the back key leaves it for the
        // title instead of pausing.
        assertEquals("READY", state());
        backKey();
        assertTrue(screen() instanceof MainMenu);

        Assets.showTut = false;
        startRun();
        backKey();
        assertEquals("PAUSE", state());
    }

    @Test
    public void appPausingShowsPausedScreen() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        // Taking the activity through resume and then pause makes its onPause pause the current
        // screen.
        controller.start().resume();
        controller.pause();
        // A frame is needed so that the paused overlay is drawn before its pixel is read.
        frame();
        assertEquals("PAUSE", state());
        assertTrue(shows(112, 56, PAUSED));
    }

    @Test
    public void resumeGoesBackToTheTutorialOrTheCrashThatWasPaused() throws Exception {
        launch();
        startRun();
        tap(305, 15);
        tap(128, 105);
        assertEquals("READY", state());
        // Resuming during the tutorial returns to READY with the title track still playing.
        assertTrue(playing("homeMusic"));

        backKey();
        Assets.showTut = false;
        startRun();
        List<Obstacle> obstacles = get(screen(), "obstacles");
        // Filling every obstacle's stack with 1 leaves no gap, so the stick hits the first one;
        // the loop gives up after 1000 frames.
        for (int i = 0; i < 1000 && !state().equals("GAMEOVER"); i++) {
            for (Obstacle obstacle : obstacles) {
                Arrays.fill(obstacle.getStack(), 1);
            }
            frame();
        }
        controller.start().resume();
        controller.pause();
        tap(128, 105);
        // Resuming a run that was paused after its crash lands back in GAMEOVER, not RUNNING.
        assertEquals("GAMEOVER", state());
    }
}
