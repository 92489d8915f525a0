/*
 * Checks the options screen's three ticks against the settings they flip, including stopping and
 * restarting the music, and checks that the elite start button makes the stick jump.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.ralvovia.AnotherStick.Objects.Stick;

import org.junit.Test;

public class OptionsTest extends GameHarness {
    private static final int TICK = 0xFF00C853;

    @Test
    public void ticksFlipSettingsAndBackReturnsToTitle() throws Exception {
        launch();
        tap(270, 166);
        assertTrue(screen() instanceof OptionsScreen);
        // At the start the first row is unticked while showGuide is true, so that tick shows when
        // the guide is off. The other two ticks follow showTut and playMusic.
        assertFalse(shows(143, 50, TICK));
        assertTrue(shows(143, 82, TICK));
        assertTrue(shows(143, 115, TICK));

        tap(220, 54);
        tap(200, 84);
        // One more frame redraws the screen after the last tap, before any pixels are read.
        frame();
        assertFalse(Assets.showGuide);
        assertFalse(Assets.showTut);
        assertTrue(shows(143, 50, TICK));
        assertFalse(shows(143, 82, TICK));

        tap(180, 118);
        frame();
        assertFalse(Assets.playMusic);
        // Turning music off releases the track entirely, so the field becomes null.
        assertNull(Assets.music);
        assertFalse(shows(143, 115, TICK));
        tap(180, 118);
        // A second tap turns music back on and starts the title track again.
        assertTrue(playing("homeMusic"));

        tap(277, 176);
        assertTrue(screen() instanceof MainMenu);
        tap(270, 166);
        backKey();
        assertTrue(screen() instanceof MainMenu);
    }

    @Test
    public void inEliteModeStartMakesTheStickJumpTowardTheButton() throws Exception {
        Assets.showGuide = false;
        launch();
        // The 80 frames run before the stick is read and touched.
        frames(80);
        Stick stick = get(screen(), "player");
        touch(DOWN, 270, 92);
        assertTrue(stick.isJumping());
        frames(40);
        // The frame buffer's y grows downward, so a y below 150 means the stick has risen.
        assertTrue(stick.getY() < 150);
    }
}
