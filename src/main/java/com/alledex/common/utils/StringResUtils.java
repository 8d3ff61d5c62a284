/*
 * Resolves string resources through a static Context stored by setContext. Until setContext is
 * called, getString returns an empty string instead of throwing.
 */
package com.alledex.common.utils;

import android.content.Context;

import androidx.annotation.StringRes;

public class StringResUtils {

    public static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static String getString(@StringRes int resId) {
        if (appContext != null) {
            return appContext.getString(resId);
        }
        return "";
    }
}
