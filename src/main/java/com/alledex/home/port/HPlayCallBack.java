package com.alledex.home.port;

public interface HPlayCallBack {
    /**
     * Ids and names travel as strings; onVideoReport adds an int type alongside them.
     */
    void onVideoSelected(String remoteId);
    void onVideoChanged(String remoteId, String name);
    void onVideoReport(String video_id, String title, String url, int type);
    void onCommentClick(String video_id, String title);
    void onShareClick(String video_id, String title);
    void onGiftClick(String ct_id, String nickname);
}
