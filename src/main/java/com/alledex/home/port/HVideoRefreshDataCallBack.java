/*
 * Single callback, onRefreshData, taking one ctId string argument.
 */
package com.alledex.home.port;

public interface HVideoRefreshDataCallBack {
    void onRefreshData(String ctId);
}
