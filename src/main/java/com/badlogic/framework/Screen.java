package com.badlogic.framework;

/**
 * One screen of the game; the game updates then presents the current one every frame.
 */
public abstract class Screen {
    public enum TouchState {
        DOWN, MOVE, UP, NULL
    }

    protected final Game game;
    /**
     * NULL is a value of the enum, not a Java null, and means no touch yet.
     */
    protected TouchState touch = TouchState.NULL;

    public Screen(Game game) {
        this.game = game;
    }

    /**
     * Called on the render thread with the seconds since the last frame; setScreen passes 0.
     */
    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    /** Returns true when the screen handled the back key. */
    public abstract boolean backButton();
}
