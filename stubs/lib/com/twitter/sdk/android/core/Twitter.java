// Stand-in for the Twitter kit (not served by any registry here): keeps the config it is started
// with; nothing goes to the network.
package com.twitter.sdk.android.core;

public final class Twitter {
    private static TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
