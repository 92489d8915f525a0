/*
 * Stand-in for OpenKit's signed-in user: the sign-in and leaderboard service is not rebuilt here.
 * OKLoginActivity signs a local user in; logging out clears it.
 */
package io.openkit;

public class OKUser {
    private static OKUser currentUser;

    public static synchronized OKUser getCurrentUser() {
        return currentUser;
    }

    static synchronized void setCurrentUser(OKUser user) {
        currentUser = user;
    }

    public static void logoutCurrentUser() {
        setCurrentUser(null);
    }
}
