package com.alledex.home.port;

public interface HSayHiNetPostCallBack {
    /**
     * Success reports the row position and the greeted user; failure the request code, error code
     * and message.
     */
    void onSayHiPostSuccess(int position, String toUserId);

    void onSayHiPostFailure(int requestCode, int errCode, String errMsg);
}
