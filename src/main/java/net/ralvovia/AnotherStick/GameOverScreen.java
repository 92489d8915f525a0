/*
 * Ends a run. The constructor raises the best score for the current mode, lays out buttons and
 * labels, and starts the submit music on loop. Each update reads one touch action and keeps the
 * background and dead stick animating. A press on submit posts the score through MainActivity for
 * the mode chosen by showGuide. A press on retry, or the back button, stops the music and opens
 * MainMenu with the same Background. present draws the scene, then draws the run's score and the
 * mode's best score as digit sprites.
 */
package net.ralvovia.AnotherStick;

import android.util.Log;

import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Input;
import com.badlogic.framework.Screen;

import io.openkit.OKUser;

import net.ralvovia.AnotherStick.Objects.Background;
import net.ralvovia.AnotherStick.Objects.DeadStick;
import net.ralvovia.AnotherStick.Objects.MenuObject;

public class GameOverScreen extends Screen {
    private static final String TAG = "GameOverScreen";

    private Graphics g;
    private Input in;

    private int thisScore;
    private MenuObject retryBtn;
    private MenuObject submitBtn;
    private MenuObject postBtn;
    private MenuObject yourScore;
    private MenuObject yourBest;
    private Background bg;
    private DeadStick ds;

    public GameOverScreen(Game game, Background bg, DeadStick ds,
            int thisScore) {
        super(game);
        this.in = game.getInput();
        this.g = game.getGraphics();
        this.bg = bg;
        this.ds = ds;
        this.thisScore = thisScore;
        // showGuide true means the standard mode; otherwise the elite best is the one compared and
        // raised.
        if (Assets.showGuide) {
            if (this.thisScore > Assets.bestScoreStan) {
                Assets.bestScoreStan = this.thisScore;
            }
        } else {
            if (this.thisScore > Assets.bestScoreElit) {
                Assets.bestScoreElit = this.thisScore;
            }
        }

        postBtn = new MenuObject(Assets.postBtn, 133, 143);
        submitBtn = new MenuObject(Assets.sumbitBtn, 203, 143);
        retryBtn = new MenuObject(Assets.retryBtn, 63, 143);

        yourBest = new MenuObject(Assets.yourBest, 0, 92);
        // Centres the label on x = 160; for a sprite 120 wide, x becomes 160 - 60 = 100.
        yourBest.setX(160 - (yourBest.getSpriteWidth() / 2));
        yourScore = new MenuObject(Assets.yourScore, 0, 41);
        yourScore.setX(160 - (yourScore.getSpriteWidth() / 2));

        // The submit track replaces whatever was playing. Play and looping only take effect if
        // playMusic let a track be created.
        Assets.setMusicToSubmit(game.getAudio());
        Assets.playMusic();
        Assets.setMusicLooping(true);
    }

    public void update(float deltaTime) {

        // Get touch data to be used if a button is interacted.
        if (in.getAction(Input.Action.DOWN)) {
            // Only one action is recorded per frame, checked as DOWN, then MOVE, then UP, so DOWN
            // wins when several are reported.
            touch = TouchState.DOWN;
        } else if (in.getAction(Input.Action.MOVE)) {
            touch = TouchState.MOVE;
        } else if (in.getAction(Input.Action.UP)) {
            touch = TouchState.UP;
        } else {
            touch = TouchState.NULL;
        }

        bg.update(deltaTime);
        ds.update(deltaTime);

        // Buttons react only on the press itself, not on move or release.
        if (touch == TouchState.DOWN) {
            if (submitBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
                // With no logged-in user, the activity is asked to handle it. The score is posted
                // only if a user exists right after that call returns; otherwise this tap posts
                // nothing.
                if (OKUser.getCurrentUser() == null) {
                    Assets.mActivity.userNotLoggedOn();
                    Log.d(TAG, "user is null, have to find a fix");
                    if (OKUser.getCurrentUser() != null) {
                        if (Assets.showGuide) {
                            Assets.mActivity.postStandardScore(thisScore);
                        } else {
                            Assets.mActivity.postEliteScore(thisScore);
                        }
                    }
                } else if (Assets.showGuide) {
                    Assets.mActivity.postStandardScore(thisScore);
                } else {
                    Assets.mActivity.postEliteScore(thisScore);
                }
            }
            // Checked separately from submit, so the hit boxes alone decide which button acts.
            if (retryBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
                Assets.stopMusic();
                game.setScreen(new MainMenu(game, bg));
            }
        }

    }

    public void present(float deltaTime) {
        // Later draws cover earlier ones: full background, moving layer, dead stick, buttons and
        // labels, then the score digits on top.
        g.drawPixmap(Assets.background, 0, 0);
        bg.present(deltaTime, g);
        if (ds != null) {
            ds.present(deltaTime, g);
        }
        submitBtn.present(deltaTime, g);
        retryBtn.present(deltaTime, g);
        yourBest.present(deltaTime, g);
        yourScore.present(deltaTime, g);
        drawScore(g, 160, 85, thisScore);
        if (Assets.showGuide) {
            drawScore(g, 160, 134, Assets.bestScoreStan);
        } else {
            drawScore(g, 160, 134, Assets.bestScoreElit);
        }

    }

    /**
     * Draws score centred on x with its bottom edge at y. The numbers sheet is read as ten equal
     * cells with digit d starting at d * charWidth. The left edge is x - (length / 2) * charWidth.
     * For example, score 42 with charWidth 10 gives drawX = 10, so '4' is drawn at x - 10 from
     * source x 40, and '2' at x from source x 20.
     */
    private void drawScore(Graphics g, int x, int y, int score) {
        String scoreHolder = "" + score;
        int charWidth = Assets.numbers.getWidth() / 10;
        int charHeight = Assets.numbers.getHeight();
        float drawX = ((float) scoreHolder.length() / 2) * charWidth;
        int drawFrom;
        for (int s = 0; s < scoreHolder.length(); ++s) {
            char cha = scoreHolder.charAt(s);
            // Reset for each character. '0', and any character that is not 1 to 9 such as a minus
            // sign, uses the first cell.
            drawFrom = 0;
            if (cha == '1') {
                drawFrom = 1;
            }
            if (cha == '2') {
                drawFrom = 2;
            }
            if (cha == '3') {
                drawFrom = 3;
            }
            if (cha == '4') {
                drawFrom = 4;
            }
            if (cha == '5') {
                drawFrom = 5;
            }
            if (cha == '6') {
                drawFrom = 6;
            }
            if (cha == '7') {
                drawFrom = 7;
            }
            if (cha == '8') {
                drawFrom = 8;
            }
            if (cha == '9') {
                drawFrom = 9;
            }
            g.drawPixmap(Assets.numbers,
                    (int) (x - drawX + (s * charWidth)),
                    y - charHeight, drawFrom
                            * charWidth, 0, charWidth, charHeight);
        }

    }

    public void pause() {
        // Pausing the screen only pauses the track, so resume continues from the same point.
        Assets.pauseMusic();
    }

    public void resume() {
        Assets.playMusic();
    }

    public void dispose() {
    }

    /**
     * Returns true after leaving for the main menu, with the music stopped first just as the retry
     * button does.
     */
    @Override
    public boolean backButton() {
        Assets.stopMusic();
        game.setScreen(new MainMenu(game, bg));
        return true;
    }

}
