/*
 * Lazily creates a static singleton that remembers the current FragmentActivity through a weak
 * reference, so the holder doesn't keep it alive. getActivity returns null before any setActivity
 * call or once the activity has been collected.
 */
package com.alledex.common.utils;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class TopActivityUtils {

    public static TopActivityUtils instance;
    public WeakReference<FragmentActivity> activityRef;

    public static TopActivityUtils getInstance() {
        if (instance == null) {
            instance = new TopActivityUtils();
        }
        return instance;
    }

    public FragmentActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
