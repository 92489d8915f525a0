/*
 * Shows a "please wait" message while an advert is loaded and shown, then returns to the screen it
 * was given. The constructor requests the ad. Each update waits until the game reports the ad was
 * displayed, then adds frame time until it reaches 1. After that it clears the game's ad flag and
 * Assets.showInterAd, and switches back.
 */
package net.ralvovia.AnotherStick;

import android.graphics.Color;
import android.graphics.Paint;

import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Screen;

public class AdScreen extends Screen {
	private float waitTime = 0;
	Screen scr;
	Graphics g;

    public AdScreen(Game game, Screen scr) {
        super(game);
        this.scr = scr;
        this.g = game.getGraphics();
        game.loadAndDisplayAd();
    }

    public void update(float deltaTime) {
    	if(game.adHasDisplayed()) {
    		// The wait only starts counting once adHasDisplayed is true, so time spent loading the
    		// ad adds nothing to waitTime.
    		if(waitTime < 1) {
    			waitTime += deltaTime;
    		} else {
    			game.resetAdShown();
    			Assets.showInterAd = false;
    			game.setScreen(scr);
    		}
    	}
    }

    public void present(float deltaTime) {
    	g.clear();
    	g.drawText("PLEASE WAIT FOR SPONSOR", 160, 96, Color.WHITE, 14, Paint.Align.CENTER);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

	@Override
	public boolean backButton() {
		return false;
	}

}
