/*
 * Loads music tracks from the app's assets. An IOException from opening or preparing a track
 * becomes a RuntimeException that names the file, so a missing track fails in the caller.
 */
package com.badlogic.framework.implementation;

import android.content.res.AssetManager;

import com.badlogic.framework.Audio;
import com.badlogic.framework.Music;

import java.io.IOException;

public class AndroidAudio implements Audio {
    private final AssetManager assets;

    public AndroidAudio(AssetManager assets) {
        this.assets = assets;
    }

    public Music newMusic(String fileName) {
        try {
            return new AndroidMusic(assets.openFd(fileName));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }
}
