/*
 * Photo-grid callback that receives the adapter's two requests. openAlbum starts the image picker
 * for a new photo, and does nothing when MyUtils.shouldProceed() returns false. showPhotoMenu
 * opens MPhotoDialog, whose PhotoMenuCallback remembers the tapped position for a later replace or
 * delete.
 */
package com.alledex.mine.activity;

import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.dialog.MPhotoDialog;
import com.alledex.mine.port.SPhotoCallBack;

public class PhotoCallback implements SPhotoCallBack {
    public final MReportActivity activity;

    public PhotoCallback(MReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAlbum() {
        if (!MyUtils.shouldProceed()) return;
        CPhotoUtils.pickImage(activity, new PhotoAlbumResultListener(this));
    }

    @Override
    public void showPhotoMenu(int position) {
        MPhotoDialog dialog = new MPhotoDialog(activity);
        dialog.setHeadCallBack(new PhotoMenuCallback(this, position));
        dialog.show();
    }
}
