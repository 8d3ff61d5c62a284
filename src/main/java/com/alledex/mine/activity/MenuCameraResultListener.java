/*
 * Handles a camera shot taken from the photo menu for an existing entry. It uses the first result,
 * preferring its compressed path, and stores the menu's position as replacePosition with request
 * code 140079. imageType becomes png when the MIME type contains it, and the upload reply then
 * replaces the entry at that position.
 */
package com.alledex.mine.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class MenuCameraResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PhotoMenuCallback photoMenuCallback;

    public MenuCameraResultListener(PhotoMenuCallback photoMenuCallback) {
        this.photoMenuCallback = photoMenuCallback;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia media = result.get(0);
            if (media != null) {
                String localPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Set ahead of forwardUpload, since the upload and its reply read these two
                // fields.
                MReportActivity.setReplacePosition(photoMenuCallback.photoCallback.activity, photoMenuCallback.position);
                MReportActivity.setPendingPosition(photoMenuCallback.photoCallback.activity, 140079);
                String type = media.getMimeType();
                if (type != null) {
                    // Other types keep the current imageType.
                    if (type.contains("png")) {
                        MReportActivity.setImageType(photoMenuCallback.photoCallback.activity, "png");
                    }
                }
                MReportActivity.forwardUpload(photoMenuCallback.photoCallback.activity, localPath);
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
