// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): keeps the
// screen orientation an activity had when a player went full screen, to turn it back afterwards.
// No orientation sensor is followed here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private static final int TURN_DELAY_MS = 300;

    private Activity activity;
    private final int originalOrientation;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.originalOrientation = activity.getRequestedOrientation();
    }

    /** Restores the first orientation; returns how many ms the turn takes (0 when nothing turns). */
    public int backToProtVideo() {
        if (activity == null || activity.getRequestedOrientation() == originalOrientation) {
            return 0;
        }
        activity.setRequestedOrientation(originalOrientation);
        return TURN_DELAY_MS;
    }

    /** Records whether turning with the device is wanted. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Drops the activity; backToProtVideo does nothing afterwards. */
    public void releaseListener() {
        activity = null;
    }
}
