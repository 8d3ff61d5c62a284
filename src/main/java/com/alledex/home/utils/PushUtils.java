/*
 * A lazily created singleton that shows a single high-priority notification opening HHomeActivity,
 * and can clear all of the app's notifications.
 */
package com.alledex.home.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alledex.home.R;
import com.alledex.home.activity.HHomeActivity;

public class PushUtils {

    /**
     * volatile is needed for the double-checked lock, so another thread never sees a partly
     * constructed instance.
     */
    public volatile static PushUtils pushUtils;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the first check from creating two instances.
     */
    public static PushUtils getInstance() {
        if (pushUtils == null) {
            synchronized (PushUtils.class) {
                if (pushUtils == null) {
                    pushUtils = new PushUtils();
                }
            }
        }
        return pushUtils;
    }

    /**
     * Any exception thrown while cancelling is printed and ignored.
     */
    public void cancelAllNotifications(Context context) {
        try {
            NotificationManagerCompat from = NotificationManagerCompat.from(context);
            from.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request code, tag and id stay fixed, so each call replaces the previous notification and
     * reuses the same PendingIntent slot. FLAG_IMMUTABLE is used from API 23; older versions use
     * FLAG_UPDATE_CURRENT. On Android 8 and later, channel "1010101" must exist for the
     * notification to appear.
     */
    public void showNotification(Context context, String title, String d) {
        Intent i = new Intent();
        i.setClass(context, HHomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(context, 264077666, i,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 264077666, i,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "1010101")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(d)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify("ct", 264077666, mBuilder.build());
    }
}
