package com.badlogic.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.framework.Input;

/**
 * Touches on the render view, scaled to the frame buffer. Each kind of event is kept until the
 * game asks for it, so a DOWN and an UP that arrive in one frame are both seen.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    /**
     * Holds one flag per Action, indexed by ordinal; onTouch sets it and getAction clears it.
     */
    private final boolean[] pending = new boolean[Action.values().length];
    private final int bufferWidth, bufferHeight;
    private int touchX, touchY;

    public AndroidInput(View view, int bufferWidth, int bufferHeight) {
        this.bufferWidth = bufferWidth;
        this.bufferHeight = bufferHeight;
        view.setOnTouchListener(this);
    }

    /**
     * Runs on the UI thread; it shares this lock with the getters the render thread calls.
     */
    public synchronized boolean onTouch(View v, MotionEvent event) {
        Action action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = Action.DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                action = Action.MOVE;
                break;
            case MotionEvent.ACTION_UP:
                action = Action.UP;
                break;
            default:
                // Other actions, such as extra pointers or cancel, are consumed and ignored.
                return true;
        }
        // Scales view to buffer: x 400 on a 640-wide view gives 200 in a 320-wide buffer.
        touchX = (int) (event.getX() * bufferWidth / v.getWidth());
        touchY = (int) (event.getY() * bufferHeight / v.getHeight());
        pending[action.ordinal()] = true;
        return true;
    }

    public synchronized boolean getAction(Action action) {
        boolean arrived = pending[action.ordinal()];
        pending[action.ordinal()] = false;
        return arrived;
    }

    public synchronized int getTouchX() {
        return touchX;
    }

    public synchronized int getTouchY() {
        return touchY;
    }
}
