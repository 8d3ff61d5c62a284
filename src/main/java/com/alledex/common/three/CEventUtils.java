package com.alledex.common.three;

import android.app.Dialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default bus). CBusUtils posts to the same bus.
 */
public class CEventUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }

    /**
     * A dialog that starts showing: the bus has nothing to hand it.
     */
    public static void onDialogStart(Dialog dialog) {
    }
}
