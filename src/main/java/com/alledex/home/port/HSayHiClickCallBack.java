/*
 * Two callbacks, each receiving a row position and a ctId string.
 */
package com.alledex.home.port;

public interface HSayHiClickCallBack {
    void onSayHiSend(int position, String ctId);
    void onSayHiCancel(int position, String ctId);
}
