// Stand-in for Facebook login (not served by any registry here): no sign-in service is rebuilt, so
// a login signs in the one account of this device, whose id comes from its Android id.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The callback registered last receives the results of later logins. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = androidId == null || androidId.isEmpty() ? "fb_device" : "fb_" + androidId;
        AccessToken token = new AccessToken(userId, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
        AccessToken.setCurrentAccessToken(token);
        final FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            return;
        }
        final LoginResult result = new LoginResult(token);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onSuccess(result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(result));
        }
    }
}
