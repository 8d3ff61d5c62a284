/*
 * Two callbacks, read and message, both taking no arguments.
 */
package com.alledex.home.port;

public interface HPWNewsCallBack {
    void read();
    void message();
}
