/*
 * Item click passes a position and a name; action click adds three strings.
 */
package com.alledex.home.port;

public interface HVideoHostClickCallBack {
    void onHostItemClick(int position, String name);
    void onHostActionClick(int position, String actionType, String remoteId, String type);
}
