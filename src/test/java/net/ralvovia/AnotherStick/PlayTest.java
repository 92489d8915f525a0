/*
 * Drives the stick with swipes: a proper swipe jumps, shows and then hides the guide dot, scores a
 * point for a passed crate and ends on a crash. Short, steep or leftward swipes do not jump.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.badlogic.framework.Screen;

import net.ralvovia.AnotherStick.Objects.Stick;

import org.junit.Test;

public class PlayTest extends GameHarness {
    @Test
    public void swipeJumpsPassingCrateScoresAndTouchingOneEndsTheRun() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        MainGame run = (MainGame) screen();
        Stick stick = get(run, "player");
        // 130 frames pass before the swipe starts.
        frames(130);

        touch(DOWN, 100, 150);
        touch(MOVE, 160, 110);
        // While the drag is held, a black guide dot marks the take-off point at (61, 191).
        assertTrue("guide dot at the take-off", shows(61, 191, Color.BLACK));
        touch(UP, 160, 110);
        assertTrue(stick.isJumping());
        assertFalse("guide hidden while jumping", shows(61, 191, Color.BLACK));
        // 100 frames are enough for the jump to land.
        frames(100);
        assertFalse(stick.isJumping());

        Screen next = crashAfter(1);
        // crashAfter(1) lets one crate pass before the blocking one, so the score is exactly 1. By
        // then the speed has risen above 1.75.
        assertEquals(1, (int) get(run, "score"));
        assertTrue((float) get(run, "speed") > 1.75f);
        assertNotNull("burst", get(run, "deadStick"));
        assertTrue(next instanceof GameOverScreen);
    }

    @Test
    public void shortSteepOrLeftwardSwipesDoNotJump() throws Exception {
        Assets.showTut = false;
        launch();
        startRun();
        Stick stick = get(screen(), "player");
        // The three swipes move (10, -2), which is short, (0, -90), which is straight up, and
        // (-60, -50), which is leftward.
        swipe(100, 150, 110, 148);
        swipe(100, 150, 100, 60);
        swipe(100, 150, 40, 100);
        assertFalse(stick.isJumping());
    }
}
