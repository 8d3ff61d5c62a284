// Stand-in for Facebook login (not served by any registry here): the token of the signed-in
// account, and the one current token of the process.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String userId;
    private final long expiresAtMillis;

    public AccessToken(String userId, long expiresAtMillis) {
        this.userId = userId;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
