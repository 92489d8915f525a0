/*
 * Launches to the title screen and checks four things: every Pixmap in Assets has loaded, home
 * music loops, the scene scrolls with the stick at x 60, and a trip to the options and back
 * returns to the menu without the hint.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.badlogic.framework.Pixmap;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class TitleScreenTest extends GameHarness {
    @Test
    public void loadsImagesThenTitleRunsStickInOverScrollingScene() throws Exception {
        Assets.bestScoreStan = 21;
        launch();
        // getFields lists only public fields, and get(null) reads them as statics.
        for (Field field : Assets.class.getFields()) {
            if (field.getType() == Pixmap.class) {
                assertNotNull(field.getName(), field.get(null));
            }
        }
        assertTrue(screen() instanceof MainMenu);
        assertTrue(playing("homeMusic") && player().isLooping());
        assertFalse(shows(60, 180, Color.BLACK));
        int[] before = new int[220], after = new int[220];
        // Reads one 220-pixel row at y 180, from x 100 to 319, before and after 80 frames.
        game.getFrameBuffer().getPixels(before, 0, 220, 100, 180, 220, 1);
        frames(80);
        game.getFrameBuffer().getPixels(after, 0, 220, 100, 180, 220, 1);
        assertFalse("mountains scroll", Arrays.equals(before, after));
        assertTrue("stick at x 60", shows(60, 180, Color.BLACK));
        assertTrue("ground", shows(100, 190, 0xFF3A9D23));
        assertTrue("options hint", shows(64, 77, 0xFFFFD54F));

        tap(270, 166);
        assertTrue(screen() instanceof OptionsScreen);
        backKey();
        // One frame lets the menu redraw before its pixels are checked.
        frame();
        assertTrue(screen() instanceof MainMenu);
        assertTrue(playing("homeMusic") && player().isLooping());
        assertFalse("hint gone once options were seen", shows(64, 77, 0xFFFFD54F));
    }
}
