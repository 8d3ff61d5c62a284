/*
 * Hands a clicked end-of-call comment tag back to its listener.
 */
package com.alledex.video.port;

import com.alledex.video.model.VOverCommentModel;

public interface VCommentCallBack {
    void onCommentClick(VOverCommentModel comment);
}
