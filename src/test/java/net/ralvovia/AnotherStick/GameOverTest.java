/*
 * Plays a run that passes one crate and then crashes, and checks the game-over screen: the score
 * it draws, the best score for each mode, the music, and the two ways back to the title.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOverTest extends GameHarness {
    /**
     * The colour that is expected at the score text's sample pixel.
     */
    private static final int YOUR_SCORE = 0xFFF5F5F5;

    @Test
    public void showsScoreRaisesStandardBestAndRetryReturnsToTitle() throws Exception {
        Assets.showTut = false;
        Assets.bestScoreElit = 9;
        launch();
        startRun();
        assertTrue(crashAfter(1) instanceof GameOverScreen);
        frame();
        assertTrue(shows(102, 43, YOUR_SCORE));
        // The run scores 1, so the standard best rises from 0 to 1 while the elite best stays at
        // 9.
        assertEquals(1, Assets.bestScoreStan);
        assertEquals(9, Assets.bestScoreElit);
        // The game-over screen is expected to switch the track to the submit music.
        assertTrue(playing("submit"));
        tap(90, 157);
        assertTrue(screen() instanceof MainMenu);
        assertTrue(playing("homeMusic"));
    }

    @Test
    public void eliteRunKeepsItsOwnBestAndBackKeyReturnsToTitle() throws Exception {
        Assets.showTut = false;
        Assets.showGuide = false;
        Assets.bestScoreStan = 5;
        Assets.bestScoreElit = 3;
        launch();
        startRun();
        assertTrue(crashAfter(1) instanceof GameOverScreen);
        // A score of 1 is below both bests, 3 and 5, so neither changes.
        assertEquals(3, Assets.bestScoreElit);
        assertEquals(5, Assets.bestScoreStan);
        backKey();
        assertTrue(screen() instanceof MainMenu);
    }
}
