/*
 * Prepares the shared assets before any menu runs. The constructor stores the activity in Assets
 * so later screens can call it. The first update loads every bitmap into its Assets field in one
 * pass, then switches to MainMenu. Nothing is drawn meanwhile. Other screens read these fields
 * directly, so they are usable only after this update has run.
 */
package net.ralvovia.AnotherStick;

import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Screen;

public class LoadingScreen extends Screen {

    public LoadingScreen(Game game,
            MainActivity mActivity) {
        super(game);
        // GameOverScreen reaches the activity through this static field to post scores and handle
        // a missing login, so it must be set before that screen exists.
        Assets.mActivity = mActivity;
    }

    public void update(float deltaTime) {

        Graphics g = game.getGraphics();
        // ARGB4444 keeps an alpha channel at 4 bits per component and is used for the sprites and
        // buttons. RGB565 has no alpha and is used for the ground, background and dot, which are
        // drawn without transparency.
        Graphics.PixmapFormat fmt = Graphics.PixmapFormat.ARGB4444;
        Graphics.PixmapFormat smallFmt= Graphics.PixmapFormat.RGB565;

        // Images for the animation.
        Assets.ground = g.newPixmap("images/ground.png", smallFmt, "ground");
        Assets.mountain1 = g.newPixmap("images/mount1.png", fmt, "mount1");
        Assets.mountain2 = g.newPixmap("images/mount2.png", fmt, "mount2");
        Assets.mountain3 = g.newPixmap("images/mount3.png", fmt, "mount3");
        Assets.stickJump = g.newPixmap("images/stickFlip.png", fmt, "stFlip");
        Assets.stickRun = g.newPixmap("images/stickRun.png", fmt, "stRun");
        Assets.crate = g.newPixmap("images/crate.png", fmt, "barrel");
        Assets.background = g.newPixmap("images/background.png", smallFmt, "background");
        Assets.numbers = g.newPixmap("images/numbers.png", fmt, "numbers");
        Assets.dot = g.newPixmap("images/dot.png", smallFmt, "dot");

        // Title screen
        Assets.title = g.newPixmap("images/title.png", fmt, "title");
        Assets.startBtn = g.newPixmap("images/startBtn.png", fmt, "startBtn");
        Assets.scoreBtn = g.newPixmap("images/scoresBtn.png", fmt, "startBtn");
        Assets.optionsBtn = g.newPixmap("images/optionBtn.png", fmt, "startBtn");
        Assets.checkOptions = g.newPixmap("images/checkOptions.png", fmt, "chOpts");

        // Options menu.
        Assets.pLogin = g.newPixmap("images/login.png", fmt, "bah");
        Assets.pLogout = g.newPixmap("images/logout.png", fmt, "bah");
        Assets.pEliteMode = g.newPixmap("images/eliteModeText.png", fmt, "bah");
        Assets.pTutorial = g.newPixmap("images/tutOn.png", fmt, "tutOn");
        Assets.check = g.newPixmap("images/marked.png", fmt, "bah");
        Assets.checkBox = g.newPixmap("images/checkBox.png", fmt, "bah");
        Assets.pMusic = g.newPixmap("images/musicOn.png", fmt, "bah");
        Assets.pfbIcon = g.newPixmap("images/fbIcon.png", fmt, "bah");
        Assets.backBtn = g.newPixmap("images/back.png", fmt, "back");
        Assets.logoImage = g.newPixmap("images/logo.png", fmt, "logo");

        // Death screen.
        Assets.yourScore = g.newPixmap("images/yourScore.png", fmt, "uScore");
        Assets.yourBest  = g.newPixmap("images/yourBest.png", fmt, "uBest");
        Assets.retryBtn  = g.newPixmap("images/retryBtn.png", fmt, "startBtn");
        Assets.sumbitBtn = g.newPixmap("images/submitBtn.png", fmt, "startBtn");
        Assets.postBtn   = g.newPixmap("images/postBtn.png", fmt, "startBtn");

        // Paused menu
        Assets.paused    = g.newPixmap("images/paused.png", fmt, "paused");
        Assets.resumeBtn = g.newPixmap("images/resumeBtn.png", fmt, "resumeBtn");
        Assets.menuBtn   = g.newPixmap("images/menuBtn.png", fmt, "menuBtn");
        Assets.pauseBtn  = g.newPixmap("images/pauseBtn.png", fmt, "pauseBtn");

        // tutorial items
        Assets.finger       = g.newPixmap("images/finger.png", fmt, "finger");
        Assets.guideLine    = g.newPixmap("images/traceLine.png", fmt, "line");
        Assets.swipeToJump  = g.newPixmap("images/swipeToJump.png", fmt, "swipe");

        // Switching only after the last load guarantees MainMenu and later screens find every
        // bitmap field set. This MainMenu constructor takes no Background, unlike the ones
        // GameOverScreen builds.
        game.setScreen(new MainMenu(game));

    }

    public void present(float deltaTime) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    @Override
    public boolean backButton() {
        // Returns false: this screen does nothing with the back button.
        return false;
    }
}
