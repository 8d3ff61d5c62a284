/*
 * Builds two local label strings in a static initializer when the class loads.
 */
package com.alledex.common.three;

import com.alledex.common.R;

public class NotificationChannelCompat26 {

    static {
        String channelName = R.string.app_name + "通知";
        String channelDescription = R.string.app_name + "通知";
    }
}
