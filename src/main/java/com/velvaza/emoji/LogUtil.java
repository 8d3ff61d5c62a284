/*
 * Gates Android log output on the static isLog flag and splits long error messages into pieces of
 * at most 3000 characters, since logcat truncates very long single entries.
 */
package com.velvaza.emoji;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "wowo";
    public static final String TAG1 = "monitor";
    /**
     * Starts false, so every method that checks it stays silent until a caller sets it. e(String,
     * Throwable) logs without checking it.
     */
    public static boolean isLog;

    public static void d(String msg) {
        if (isLog) {
            d(TAG,msg);
        }
    }

    // Produces no output.
    public static void dd(String msg) {
    }

    public static void e(String msg) {
        if (isLog) {
            int segmentSize = 3000;
            // Example with 7000 characters: the first 3000 are logged. The remaining 4000 still
            // exceed 3000, so the call recurses on them, logging 3000 more and then the final 1000
            // in the else branch.
            if(msg.length() > segmentSize ) {
                Log.e(TAG, "" + msg.substring(0, segmentSize));
                if(msg.length() - segmentSize > segmentSize) {
                    e(msg.substring(segmentSize, msg.length()));
                }else {
                    Log.e(TAG, "" + msg.substring(segmentSize, msg.length()));
                }
            }
            else
                Log.e(TAG, "" + msg);
        }
    }

    // Produces no output.
    public static void i(String msg) {
    }

    // Splits the message into segments but produces no output.
    public static void d(String tag, String msg) {
        if (isLog) {
            int segmentSize = 3000;
            String segment = "";
            if(msg.length() > segmentSize ) {
                segment = "" + msg.substring(0, segmentSize);
                if(msg.length() - segmentSize > segmentSize) {
                    d(tag,msg.substring(segmentSize, msg.length()));
                }else {
                    segment = "" + msg.substring(segmentSize, msg.length());
                }
            }
            else {
                segment = "" + msg;
            }
        }
    }

    public static void e(String msg, Throwable tr) {

        // Not gated by isLog, so this always writes to logcat under TAG.
        Log.e(TAG, msg, tr);
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            int segmentSize = 3000;
            // Same recursive splitting as e(String), but under the caller's tag.
            if(msg.length() > segmentSize ) {
                Log.e(tag, "" + msg.substring(0, segmentSize));
                if(msg.length() - segmentSize > segmentSize) {
                    e(tag,msg.substring(segmentSize, msg.length()));
                }else {
                    Log.e(tag, "" + msg.substring(segmentSize, msg.length()));
                }
            }
            else
                Log.e(tag, "" + msg);

        }
    }

    // Builds the line but produces no output.
    public static void i(String tag, String msg) {
        if (isLog) {
            String line = tag + " : " + msg;
        }
    }

    // Produces no output.
    public static void i(String tag, String msg, Throwable tr) {
    }
}
