/*
 * Handles an album pick made from the add slot. The first selected item's compressed path, or its
 * plain path when it is not compressed, is uploaded under request code 140070, so the reply adds a
 * new entry instead of replacing one. replacePosition is not touched here.
 */
package com.alledex.mine.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class PhotoAlbumResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PhotoCallback photoCallback;

    public PhotoAlbumResultListener(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia media = result.get(0);
            if (media != null) {
                String localPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Must precede forwardUpload, which passes pendingPosition as the request code.
                MReportActivity.setPendingPosition(photoCallback.activity, 140070);
                String type = media.getMimeType();
                if (type != null) {
                    // Only a MIME type containing "png" changes imageType; anything else keeps the
                    // current value.
                    if (type.contains("png")) {
                        MReportActivity.setImageType(photoCallback.activity, "png");
                    }
                }
                MReportActivity.forwardUpload(photoCallback.activity, localPath);
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
