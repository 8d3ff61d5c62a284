/*
 * Declares a static init(Context, String) entry point; calling it performs no work.
 */
package com.alledex.common.three;

import android.content.Context;

public class CUMUtils {

    public static void init(Context context, String envirManager) {
    }
}
