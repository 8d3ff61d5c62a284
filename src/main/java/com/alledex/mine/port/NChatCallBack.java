package com.alledex.mine.port;

/**
 * A dialog's confirm: the text it hands back (may be empty).
 */
public interface NChatCallBack {
    void onResult(String text);
}
