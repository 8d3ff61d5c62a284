package com.alledex.mine.port;

/**
 * Video call button of a room row: the anchor's ct_id and the call type.
 */
public interface MVideoCallBack {
    void onVideoCall(String ctId, String type);
}
