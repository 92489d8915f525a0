/*
 * Stand-in for OpenKit's sign-in screen: it signs a local user in at once and closes.
 */
package io.openkit;

import android.app.Activity;
import android.os.Bundle;

public class OKLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signs in without any user input.
        OKUser.setCurrentUser(new OKUser());
        finish();
    }
}
