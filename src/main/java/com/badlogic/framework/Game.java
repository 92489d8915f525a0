package com.badlogic.framework;

/**
 * What a screen reaches of the running game: its devices, the screen switch and the interstitial ad.
 */
public interface Game {
    public Input getInput();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public void loadAndDisplayAd();

    /**
     * True once an interstitial has opened since the last resetAdShown.
     */
    public boolean adHasDisplayed();

    public void resetAdShown();
}
