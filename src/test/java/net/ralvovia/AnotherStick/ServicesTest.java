/*
 * Checks the game's online features against the OpenKit and ad stubs: score submission, sign-in
 * and sign-out from the options, the leaderboards and web page, and the sponsor wait. Sign-in is
 * confirmed by building the next started activity, and scores are read from the text of a freshly
 * built leaderboards screen.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import io.openkit.OKLeaderboardsActivity;
import io.openkit.OKLoginActivity;
import io.openkit.OKUser;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServicesTest extends GameHarness {
    /**
     * ARGB colours sampled at (165, 152) to tell the sign-in label from the sign-out label.
     */
    private static final int LOG_IN = 0xFF00897B, LOG_OUT = 0xFFD84315;

    @Test
    public void submitPostsToTheModesLeaderboardOrStartsSignIn() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        crashAfter(2);
        // Signed out, this tap posts nothing and only starts the sign-in activity, which signIn
        // takes and checks.
        tap(230, 157);
        assertNull(OKUser.getCurrentUser());
        signIn();
        tap(230, 157);
        Assets.showGuide = false;
        tap(230, 157);
        // The crash after 2 leaves the single score 2 on each board, and Elite comes first because
        // the stub keeps boards in name order.
        assertEquals("Elite: [2]\nStandard: [2]\n", leaderboards());
    }

    @Test
    public void loginRowSignsInOrOutAndItsLabelFollows() throws Exception {
        launch();
        tap(270, 166);
        assertTrue(shows(165, 152, LOG_IN));
        tap(170, 155);
        signIn();
        frame();
        assertTrue(shows(165, 152, LOG_OUT));
        tap(170, 155);
        assertNull(OKUser.getCurrentUser());
        assertTrue(shows(165, 152, LOG_IN));
    }

    @Test
    public void scoresOnTheTitleListTheSubmittedScores() throws Exception {
        launch();
        game.postStandardScore(42);
        game.postStandardScore(50);
        game.postEliteScore(7);
        tap(270, 129);
        assertEquals(OKLeaderboardsActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Scores were posted 42 then 50, but the stub lists each board best first, so Standard
        // reads [50, 42].
        assertEquals("Elite: [7]\nStandard: [50, 42]\n", leaderboards());
    }

    @Test
    public void logoOpensTheWebPage() {
        launch();
        tap(270, 166);
        tap(70, 85);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MainActivity.WEB_PAGE, intent.getDataString());
    }

    @Test
    public void after120SecondsOfPlayTheNextGameOverWaitsForTheSponsor() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        frame(121);
        // With more than 120 seconds played, the crash leads to the sponsor screen rather than
        // straight to game over.
        assertTrue(crashAfter(0) instanceof AdScreen);
        frame();
        assertTrue("PLEASE WAIT FOR SPONSOR", countWhite() > 0);
        frames(30);
        assertTrue(screen() instanceof AdScreen);
        // The wait is still going after 30 frames and over by 70, so it lasts between those
        // counts.
        frames(40);
        assertTrue(screen() instanceof GameOverScreen);
        assertFalse(game.adHasDisplayed());

        tap(90, 157);
        startRun();
        // The next crash goes straight to game over, so the sponsor wait does not follow at once.
        assertTrue(crashAfter(0) instanceof GameOverScreen);
    }

    /**
     * Counts white pixels across the full 320-pixel row 92, where the wait message is drawn.
     */
    private int countWhite() {
        int count = 0;
        for (int x = 0; x < 320; x++) {
            count += shows(x, 92, Color.WHITE) ? 1 : 0;
        }
        return count;
    }

    private void signIn() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(OKLoginActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(OKLoginActivity.class, intent).create();
        assertNotNull(OKUser.getCurrentUser());
    }

    private String leaderboards() {
        Activity board = Robolectric.buildActivity(OKLeaderboardsActivity.class).create().get();
        ViewGroup content = board.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
