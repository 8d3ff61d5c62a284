// Stand-in for Google sign-in (not served by any registry here): no sign-in service is rebuilt, so
// the sign-in intent names the one account of this device, whose id comes from its Android id.
// The intent comes back to the app as the activity result; GoogleSignIn reads the account from it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";
    static final String EXTRA_ACCOUNT_ID = "account_id";

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = androidId == null || androidId.isEmpty() ? "g_device" : "g_" + androidId;
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_ACCOUNT_ID, id);
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Task.forResult(null);
    }
}
