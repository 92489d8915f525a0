/*
 * Controls one music track: play, pause, stop, looping and release.
 */
package com.badlogic.framework;

public interface Music {
    public void play();

    public void stop();

    public void pause();

    public void setLooping(boolean looping);

    public void dispose();
}
