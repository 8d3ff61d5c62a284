package com.alledex.common.three;

/**
 * The login screens' name for the app's event bus: the same bus as CEventUtils.
 */
public class CBusUtils {

    public static void register(Object subscriber) {
        CEventUtils.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        CEventUtils.unregister(subscriber);
    }

    public static void post(Object event) {
        CEventUtils.post(event);
    }
}
