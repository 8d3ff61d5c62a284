package com.alledex.mine.port;

/**
 * Follow button of a user row: the user's ct_id and the relation status to send
 * ("0" follow, "5" unfollow).
 */
public interface MAttentionCallBack {
    void onAttention(String ctId, String status);
}
