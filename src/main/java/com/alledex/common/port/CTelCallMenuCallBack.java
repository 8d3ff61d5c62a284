/*
 * Three-way choice callback: video call, voice call, or cancel.
 */
package com.alledex.common.port;

public interface CTelCallMenuCallBack {
    void onVideoCall();

    void onVoiceCall();

    void onCancel();
}
