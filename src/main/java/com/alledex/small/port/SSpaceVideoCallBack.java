/*
 * Listener for click and long click on an SPlayModel, with its list position.
 */
package com.alledex.small.port;

import com.alledex.small.model.SPlayModel;

public interface SSpaceVideoCallBack {
    void onSpaceVideoClick(SPlayModel value, int position);

    void onSpaceVideoLongClick(SPlayModel value, int position);
}
