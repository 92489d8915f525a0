package com.badlogic.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.framework.Audio;
import com.badlogic.framework.FileIO;
import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Input;
import com.badlogic.framework.Screen;

/**
 * The game's activity: a 320x192 frame buffer shown by a render view, with the graphics, input,
 * audio and files the screens use. The subclass gives the first screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    private Bitmap frameBuffer;
    private AndroidFastRenderView renderView;
    private Graphics graphics;
    private Input input;
    private Audio audio;
    private FileIO fileIO;
    private Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens always draw at 320x192, whatever the display size; RGB565 has no alpha.
        frameBuffer = Bitmap.createBitmap(320, 192, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        // Input needs the buffer size to scale view touches down to buffer pixels.
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        audio = new AndroidAudio(getAssets());
        fileIO = new AndroidFileIO(this);
        // The start screen is made before the view is shown, but it isn't resumed until onResume.
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen resumes before the render thread starts, so the first update sees it resumed.
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The render thread stops first, so no frame runs on a paused or disposed screen.
        renderView.pause();
        screen.pause();
        // Only a finishing activity disposes its screen; otherwise the screen waits for onResume.
        if (isFinishing()) {
            screen.dispose();
        }
    }

    /** The back key goes to the current screen; the title screen leaves it to the activity. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Holding the frame lock keeps the back key from running during an update.
            synchronized (this) {
                if (screen.backButton()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    public Bitmap getFrameBuffer() {
        return frameBuffer;
    }

    /** The current screen is paused and disposed, the new one resumed and updated once. */
    public synchronized void setScreen(Screen screen) {
        // This is called on the render thread, inside the lock that run() already holds.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        // It gets one update with no time passed before the next frame presents it.
        screen.update(0);
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getStartScreen();
}
