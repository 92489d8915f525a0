/*
 * Stand-in for OpenKit's score submission: a submitted score is kept, in this process, in the
 * leaderboard it names, and its handler is told.
 */
package io.openkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OKScore {
    public interface ScoreRequestResponseHandler {
        void onSuccess();
    }

    static final Map<String, List<Long>> leaderboards = new TreeMap<String, List<Long>>();

    private final long scoreValue;
    private final String leaderboardID;

    public OKScore(long scoreValue, String leaderboardID) {
        this.scoreValue = scoreValue;
        this.leaderboardID = leaderboardID;
    }

    /**
     * Always reports success; no request leaves the process.
     */
    public void submitScore(ScoreRequestResponseHandler handler) {
        synchronized (leaderboards) {
            if (!leaderboards.containsKey(leaderboardID)) {
                leaderboards.put(leaderboardID, new ArrayList<Long>());
            }
            leaderboards.get(leaderboardID).add(scoreValue);
        }
        handler.onSuccess();
    }
}
