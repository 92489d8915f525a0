/*
 * Makes playable music tracks from file names for the game's screens.
 */
package com.badlogic.framework;

public interface Audio {
    public Music newMusic(String fileName);
}
