package net.ralvovia.AnotherStick;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.framework.Screen;

import io.openkit.OKScore;
import io.openkit.OKUser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ralvovia.AnotherStick.Objects.Obstacle;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Builds MainActivity without resuming it, then drives its frames, touches and keys itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE,
            UP = MotionEvent.ACTION_UP;

    ActivityController<MainActivity> controller;
    MainActivity game;
    private View view;

    @Before
    public void resetGame() throws Exception {
        // Assets fields are static and outlive each test, so every saved setting is reset.
        Assets.bestScoreStan = 0;
        Assets.bestScoreElit = 0;
        Assets.showGuide = true;
        Assets.showTut = true;
        Assets.playMusic = true;
        Assets.seenOptions = false;
        Assets.toInterAd = 0;
        Assets.showInterAd = false;
        Assets.music = null;
        OKUser.logoutCurrentUser();
        // Empties OKScore's static leaderboards so that scores posted in one test don't reach the
        // next.
        GameHarness.<Map<?, ?>>get(OKScore.class, "leaderboards").clear();
        // Every track reports 1000 ms with no prepare delay, so MediaPlayer can prepare under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Names each track by its first bytes, which differ for the three tracks.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            // Reads 512 bytes from the track's offset, the same span that playing() hashes.
            ByteBuffer head = ByteBuffer.allocate(512);
            try {
                new FileInputStream(fd).getChannel().read(head, offset);
                return "head " + Arrays.hashCode(head.array());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Creates the activity, lays its render view out at twice the frame buffer and runs a frame. */
    void launch() {
        // Only create, because onResume would start the real render thread and the tests run
        // frames themselves.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        game = controller.get();
        // The render view is the content view's only child.
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // 640x384 is twice 320x192, so input halves every touch point.
        view.layout(0, 0, 640, 384);
        frame();
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    /**
     * Runs update and present as the render thread does, but without its lock.
     */
    void frame(float deltaTime) {
        screen().update(deltaTime);
        screen().present(deltaTime);
    }

    void frame() {
        frame(1 / 60f);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Sends a touch at frame buffer point x, y, then runs a frame. */
    void touch(int action, int x, int y) {
        // Doubles the point into view coordinates, which AndroidInput halves back.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x * 2, y * 2, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // A frame follows each event so the screen reads it before the next event replaces touchX
        // and touchY.
        frame();
    }

    void tap(int x, int y) {
        touch(DOWN, x, y);
        touch(UP, x, y);
    }

    void swipe(int x1, int y1, int x2, int y2) {
        touch(DOWN, x1, y1);
        touch(MOVE, x2, y2);
        touch(UP, x2, y2);
    }

    void backKey() {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    void startRun() {
        tap(270, 92);
    }

    String state() throws Exception {
        return get(MainGame.class, "gState").toString();
    }

    /**
     * Plays on until the screen changes: the first crates to come leave their gap at the ground,
     * the one after them blocks it.
     */
    Screen crashAfter(int passes) throws Exception {
        Screen run = screen();
        List<Obstacle> obstacles = get(run, "obstacles");
        Set<Obstacle> seen = new HashSet<>();
        // Capped at 5000 frames so a run that never ends still returns, with the same screen.
        for (int i = 0; i < 5000 && screen() == run; i++) {
            for (Obstacle obstacle : obstacles) {
                if (seen.add(obstacle)) {
                    // Each obstacle is laid out once, when first seen; with passes 1 only the
                    // first gets the ground gap.
                    int[] layout = seen.size() <= passes ? new int[] {0, 0, 1, 1, 1, 1}
                            : new int[] {1, 1, 0, 0, 1, 1};
                    // Only the first six stack entries are set; any others keep their values.
                    System.arraycopy(layout, 0, obstacle.getStack(), 0, layout.length);
                }
            }
            frame();
        }
        return screen();
    }

    /** True when the frame buffer's pixel is the given colour, as near as RGB565 keeps it. */
    boolean shows(int x, int y, int color) {
        int p = game.getFrameBuffer().getPixel(x, y);
        // RGB565 drops the low 2 or 3 bits of each channel, so an error under 16 still counts as a
        // match.
        return Math.abs(Color.red(p) - Color.red(color)) < 16
                && Math.abs(Color.green(p) - Color.green(color)) < 16
                && Math.abs(Color.blue(p) - Color.blue(color)) < 16;
    }

    MediaPlayer player() throws Exception {
        // Reads AndroidMusic's MediaPlayer; fails when Assets.music is null.
        return get(Assets.music, "mediaPlayer");
    }

    /** True when the current track is the named one and it plays. */
    boolean playing(String track) throws Exception {
        byte[] file = Files.readAllBytes(Paths.get("src/main/assets/music/" + track + ".mp3"));
        // Hashes the same 512-byte head as the transform in resetGame; a shorter file is padded
        // with zeros, like the unfilled buffer.
        String head = "head " + Arrays.hashCode(Arrays.copyOf(file, 512));
        return DataSource.toDataSource(head).equals(shadowOf(player()).getDataSource())
                && player().isPlaying();
    }

    /** A field of the object, or a static field when given a class. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) throws ReflectiveOperationException {
        // A Class target reads a static field; anything else reads a field declared on its own
        // class, not on a superclass.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target instanceof Class ? null : target);
    }
}
