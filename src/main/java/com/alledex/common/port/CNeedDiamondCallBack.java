/*
 * Callback passing a single boolean result, named isVideo, to its implementer.
 */
package com.alledex.common.port;

public interface CNeedDiamondCallBack {
    void onResult(boolean isVideo);
}
