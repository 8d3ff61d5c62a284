/*
 * Listener for click, long click and cancel events; clicks carry the SPhotoModel and its list
 * position.
 */
package com.alledex.small.port;

import com.alledex.small.model.SPhotoModel;

public interface SSecretPhotoCallBack {
    void onSecretPhotoClick(SPhotoModel photo, int position);

    void onSecretCancel();

    void onSecretPhotoLongClick(SPhotoModel photo, int position);
}
