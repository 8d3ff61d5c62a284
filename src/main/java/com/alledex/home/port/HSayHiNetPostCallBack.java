package com.alledex.home.port;

public interface HSayHiNetPostCallBack {
    /**
     * Success also reports cancelCount; failure gets only removeId and videoId.
     */
    void onSayHiPostSuccess(int removeId, int cancelCount, String videoId);

    void onSayHiPostFailure(int removeId, String videoId);
}
