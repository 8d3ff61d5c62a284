/*
 * Reports a video click with the user id and identity type.
 */
package com.alledex.video.port;

public interface VVideoCallBack {
    void onVideoClick(String userId, String identityType);
}
