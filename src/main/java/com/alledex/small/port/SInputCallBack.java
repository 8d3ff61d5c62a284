/*
 * Single-method listener that receives one String through send.
 */
package com.alledex.small.port;

public interface SInputCallBack {
    void send(String value);
}
