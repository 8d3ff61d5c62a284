/*
 * Resolves app storage paths. getAppDirectory picks a base directory by storage state and API
 * level, appends "jxyxct" and scope, creates the directory if it is missing and returns its path,
 * or null on any exception. getCacheDirectory prefers the external cache and falls back to the
 * internal one.
 */
package com.alledex.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public class MyFileUtils {

    /**
     * 获取应用的文件目录，不存在时创建
     */
    public static String getAppDirectory(FragmentActivity splitActivity, String scope) {
        try {
            String absolutePath;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Android 10 及以上使用应用专属的外部目录
                if (Build.VERSION.SDK_INT > 28) {
                    // Reached when SDK_INT is above 28. If getExternalFilesDir returns null
                    // because storage is unavailable, the internal files directory is used.
                    File externalFilesDir = splitActivity.getExternalFilesDir(null);
                    if (externalFilesDir != null)
                        absolutePath = externalFilesDir.getAbsolutePath() + File.separator+"jxyxct"+File.separator + scope;
                    else
                        absolutePath = splitActivity.getFilesDir().getAbsolutePath() + File.separator+"jxyxct"+File.separator + scope;
                } else {
                    // 外部存储根目录
                    absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"jxyxct"+File.separator + scope;
                }
            } else {
                // 内部存储
                absolutePath = splitActivity.getFilesDir().getAbsolutePath() + File.separator+"jxyxct"+File.separator + scope;
            }
            // 不存在的话建一个，存在的话拿过来用
            File filePath = new File(absolutePath);
            if (!filePath.exists()) {
                // The path is returned whether or not mkdirs succeeds.
                filePath.mkdirs();
            }
            return absolutePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取cache路径
     */
    public static String getCacheDirectory(Context context) {
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Internal cache is chosen up front only when storage is both unmounted and removable.
        // Otherwise the external cache is tried, with internal cache used if it returns null.
        if (!sdCardExist && Environment.isExternalStorageRemovable()) {
            return context.getCacheDir().getPath();
        } else {
            File externalCacheDir = context.getExternalCacheDir();
            return externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        }

    }
}
