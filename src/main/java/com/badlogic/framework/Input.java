package com.badlogic.framework;

/**
 * Touches in frame buffer coordinates. getAction answers true once for each kind of touch event
 * that arrived since it last answered true for that kind.
 */
public interface Input {
    public static enum Action {
        DOWN, MOVE, UP
    }

    public boolean getAction(Action action);

    /**
     * These give the point of the latest touch of any kind, in frame buffer pixels.
     */
    public int getTouchX();

    public int getTouchY();
}
