// Stand-in for Play Games, which no registry here serves: the games service is not rebuilt.
// Leaderboards keeps the best score submitted to each leaderboard in this process, where
// loadCurrentPlayerLeaderboardScore reads it back.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Games {

    public static final String API = "games";
    public static final String SCOPE_GAMES = "games";

    public static void signOut(GoogleApiClient client) {
        client.disconnect();
    }

    public static class Leaderboards {

        /** The intent's action, and the extra that holds the leaderboard's id. */
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

        private static final Map<String, Long> bestScores = new HashMap<>();

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_SHOW).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        /** The best score submitted to the leaderboard, or null when none was. */
        public static Long loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
                String leaderboardId, int timeSpan, int collection) {
            return bestScores.get(leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }
    }
}
