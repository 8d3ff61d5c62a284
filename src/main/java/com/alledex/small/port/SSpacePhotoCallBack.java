/*
 * Listener for click and long click on an SPhotoModel, with its list position.
 */
package com.alledex.small.port;

import com.alledex.small.model.SPhotoModel;

public interface SSpacePhotoCallBack {
    void onSpacePhotoClick(SPhotoModel value, int position);

    void onSpacePhotoLongClick(SPhotoModel value, int position);
}
