package com.alledex.home.port;

public interface HPlayCallBack {
    /**
     * Ids, the price and the like status travel as strings; onVideoReport adds the int position
     * alongside them.
     */
    void onVideoSelected(String video_id);
    void onVideoChanged(String video_id, String ct_id);
    void onVideoReport(String video_id, String post_id, String price, int position);
    void onCommentClick(String video_id, String ct_id);
    void onShareClick(String video_id, String post_id);
    void onGiftClick(String video_id, String status);
}
