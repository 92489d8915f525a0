package net.ralvovia.AnotherStick;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game under Robolectric, its host here: `mvn test -Dtest=StartGame`. The render thread
 * runs for a few seconds, then the frame buffer is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        // Without media info for a data source, the shadow MediaPlayer fails to prepare; this
        // gives every source 1000 ms with no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // About three seconds: each pass sleeps 100 ms, then runs the main looper's posted tasks.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause();
        MainActivity game = controller.get();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 is ignored for PNG, which is lossless.
            game.getFrameBuffer().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Current screen: " + game.getCurrentScreen().getClass().getSimpleName()
                + "; frame written to target/screen.png");
    }
}
