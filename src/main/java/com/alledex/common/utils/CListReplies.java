package com.alledex.common.utils;

import com.alledex.common.port.CNetCallBack;

/**
 * Hands on a paged list's replies only while no later first-page load has started, so a late
 * load-more reply that arrives after a pull to refresh cannot be taken for page 1.
 */
public class CListReplies {
    private int generation;

    /**
     * @param startOver true when this request loads the first page again
     */
    public CNetCallBack latest(boolean startOver, CNetCallBack callBack) {
        if (startOver) {
            generation++;
        }
        final int sent = generation;
        return new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String data) {
                if (sent == generation) {
                    callBack.onSuccess(requestCode, data);
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String msg) {
                if (sent == generation) {
                    callBack.onFailure(requestCode, errorCode, msg);
                }
            }
        };
    }
}
