// Stand-in for Facebook share (not served by any registry here): no Facebook app or service to
// share to, so nothing is shown.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Activity activity, ShareLinkContent content) {
    }
}
