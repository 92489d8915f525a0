/*
 * Stand-in for OpenKit's leaderboards screen: lists the kept scores of each leaderboard, best
 * first.
 */
package io.openkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OKLeaderboardsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        synchronized (OKScore.leaderboards) {
            for (Map.Entry<String, List<Long>> board : OKScore.leaderboards.entrySet()) {
                List<Long> scores = new ArrayList<Long>(board.getValue());
                Collections.sort(scores, Collections.reverseOrder());
                text.append(board.getKey()).append(": ").append(scores).append('\n');
            }
        }
        // OpenKit fetches boards from its server; this stub shows one TextView of in-process
        // scores.
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
