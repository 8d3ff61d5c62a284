/*
 * Checks whether the app's own process is in the foreground. If it is not, it shows a voice-call
 * notification and moves the app's task to the front.
 */
package com.alledex.home.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class TgSystem {
    /**
     * Returns true only for a process at IMPORTANCE_FOREGROUND whose name equals the app's own
     * process name.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The notification is posted before the task is raised. Up to 100 running tasks are scanned,
     * and only the first whose top activity belongs to this package is moved to the front.
     */
    public static void bringToFrontIfBackground(Context context) {
        if (isAppInForeground(context)) {
            return;
        }
        PushUtils.getInstance().showNotification(context, "语音呼叫", "");

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                break;
            }
        }
    }
}
