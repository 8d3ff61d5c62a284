/*
 * Single-method listener that receives one selected String value.
 */
package com.alledex.small.port;

public interface SSmallCallBack {
    void onSmallSelected(String value);
}
