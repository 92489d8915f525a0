/*
 * Starts the game with a loading screen and serves the screens' calls for player sign-in, score
 * posting, the leaderboard view, the web page and interstitial ads. Saved data is loaded when the
 * activity is created and saved every time it pauses. Ad requests are posted to the UI thread. An
 * ad shows as soon as it loads, and its opening sets a flag that the screens read and later clear.
 */
package net.ralvovia.AnotherStick;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.framework.Screen;
import com.badlogic.framework.implementation.AndroidGame;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import io.openkit.OKLeaderboardsActivity;
import io.openkit.OKLoginActivity;
import io.openkit.OKScore;
import io.openkit.OKUser;

/**
 * Starts the game and serves the screens' calls for sign-in, scores, the web page and ads. The
 * screens call in from the render thread.
 */
public class MainActivity extends AndroidGame {
    private static final String TAG = "MainActivity";
    /**
     * Board names sent with each posted score, one board per game mode.
     */
    static final String STANDARD_LEADERBOARD = "Standard";
    static final String ELITE_LEADERBOARD = "Elite";
    static final String WEB_PAGE = "http://www.ralvovia.net";

    private InterstitialAd interstitial;
    /**
     * Volatile because the ad listener writes it on the UI thread while the screens read it from
     * the render thread.
     */
    private volatile boolean adShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getFileIO is set only inside super.onCreate, so loading has to come after it.
        // super.onCreate also builds the start screen, so that happens before this load runs.
        Assets.loadData(getFileIO());
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Showing the ad as soon as it loads means a single loadAndDisplayAd call both
                // fetches and displays it.
                interstitial.show();
            }

            public void onAdOpened() {
                adShown = true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // super.onPause has already stopped the render thread and paused the screen, so no frame
        // changes the data while it is saved.
        Assets.saveData(getFileIO());
    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this, this);
    }

    public void userLogin() {
        startActivity(new Intent(this, OKLoginActivity.class));
    }

    public void userNotLoggedOn() {
        // Any screen that finds no signed-in player opens the sign-in view.
        userLogin();
    }

    public void userLogout() {
        OKUser.logoutCurrentUser();
    }

    public void postStandardScore(int score) {
        postScore(score, STANDARD_LEADERBOARD);
    }

    public void postEliteScore(int score) {
        postScore(score, ELITE_LEADERBOARD);
    }

    private void postScore(final int score, final String leaderboard) {
        // The score and board name are final so that the callback can log them; only success is
        // handled here.
        new OKScore(score, leaderboard).submitScore(new OKScore.ScoreRequestResponseHandler() {
            public void onSuccess() {
                Log.d(TAG, "posted " + score + " to " + leaderboard);
            }
        });
    }

    public void launchScores() {
        startActivity(new Intent(this, OKLeaderboardsActivity.class));
    }

    public void openBrowser() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)));
    }

    public void loadAndDisplayAd() {
        // The ad is loaded on the UI thread because the screens call this method from the render
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                interstitial.loadAd();
            }
        });
    }

    public boolean adHasDisplayed() {
        return adShown;
    }

    public void resetAdShown() {
        // After this, adHasDisplayed answers false until another ad opens.
        adShown = false;
    }
}
