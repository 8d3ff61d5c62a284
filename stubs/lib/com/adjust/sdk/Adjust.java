// Stand-in for the Adjust SDK (not served by any registry here): no attribution service is rebuilt
// and nothing goes to the network. It keeps the config, whether the app is in the foreground and
// the events tracked; there is no attribution, so getAttribution answers null.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<AdjustEvent> TRACKED = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config != null && event != null) {
            TRACKED.add(event);
        }
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }
}
