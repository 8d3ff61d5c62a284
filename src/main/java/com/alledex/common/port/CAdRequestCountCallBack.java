/*
 * Callback with two outcomes, onAvailable or onUnavailable, carrying no data.
 */
package com.alledex.common.port;

public interface CAdRequestCountCallBack {
    void onAvailable();

    void onUnavailable();
}
