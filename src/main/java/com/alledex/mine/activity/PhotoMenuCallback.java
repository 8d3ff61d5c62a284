/*
 * Menu actions for the photo entry at a fixed position: taking a picture or picking from the album
 * both start an upload that replaces that entry, and delete removes it. The two picker actions
 * return early when MyUtils.shouldProceed() is false.
 */
package com.alledex.mine.activity;

import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.port.SHeadCallBack;

public class PhotoMenuCallback implements SHeadCallBack {
    public final PhotoCallback photoCallback;
    public final int position;

    public PhotoMenuCallback(PhotoCallback photoCallback, int position) {
        this.photoCallback = photoCallback;
        this.position = position;
    }

    @Override
    public void takePhoto() {
        if (!MyUtils.shouldProceed()) return;
        CPhotoUtils.takePhoto(photoCallback.activity, new MenuCameraResultListener(this));
    }

    @Override
    public void chooseFromAlbum() {
        if (!MyUtils.shouldProceed()) return;
        CPhotoUtils.pickImage(photoCallback.activity, new MenuAlbumResultListener(this));
    }

    @Override
    public void deletePhoto() {
        // The position was captured when the dialog opened, so it is checked against the current
        // list size before removing.
        if (MReportActivity.getPhotoAdapter(photoCallback.activity) != null && position < MReportActivity.getPhotoAdapter(photoCallback.activity).getData().size()) {
            MReportActivity.getPhotoAdapter(photoCallback.activity).remove(position);
        }
    }
}
