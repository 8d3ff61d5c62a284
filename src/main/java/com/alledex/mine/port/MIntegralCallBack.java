package com.alledex.mine.port;

/**
 * Exchange row: the points it costs and the diamonds it gives.
 */
public interface MIntegralCallBack {
    void onExchange(String points, String diamond);
}
