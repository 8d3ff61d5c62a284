// Stand-in for the Twitter kit (not served by any registry here): the log level the kit would log at.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
