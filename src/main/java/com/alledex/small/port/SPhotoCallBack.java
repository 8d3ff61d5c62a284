/*
 * Listener that receives a chosen SPhotoModel, or a cancel notification with no arguments.
 */
package com.alledex.small.port;

import com.alledex.small.model.SPhotoModel;

public interface SPhotoCallBack {
    void onPhotoSelected(SPhotoModel photo);

    void onPhotoCancel();
}
