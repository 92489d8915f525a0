package com.badlogic.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread: each frame updates then presents the current screen and
 * shows the frame buffer scaled to the view whenever a canvas can be had.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    /**
     * One frame at 60 a second is 16,666,666 ns.
     */
    private static final long FRAME_NANOS = 1000000000L / 60;

    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    private Thread renderThread;
    /**
     * Volatile so that a pause on the UI thread stops the loop running on the render thread.
     */
    private volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // These are the seconds since the last frame began; 16,666,666 ns gives about 0.0167.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            // This is the same lock as setScreen and the back key, so the screen can't change
            // mid-frame.
            synchronized (game) {
                game.getCurrentScreen().update(deltaTime);
                game.getCurrentScreen().present(deltaTime);
            }

            // lockCanvas gives null while the surface isn't ready; that frame is then drawn but
            // not shown.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.getClipBounds(dstRect);
                // A null source rect scales the whole buffer to fill the view.
                canvas.drawBitmap(frameBuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            }

            // The screens move by a fixed step each frame, so frames are kept to 60 a second.
            long rest = FRAME_NANOS - (System.nanoTime() - startTime);
            if (rest > 0) {
                try {
                    // Splits the wait into ms and leftover ns; 5,500,000 gives 5 ms and 500,000
                    // ns.
                    Thread.sleep(rest / 1000000, (int) (rest % 1000000));
                } catch (InterruptedException e) {
                    // The next frame simply comes sooner.
                }
            }
        }
    }

    public void pause() {
        running = false;
        // Returns only once the render thread has ended, so no frame runs after this.
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
