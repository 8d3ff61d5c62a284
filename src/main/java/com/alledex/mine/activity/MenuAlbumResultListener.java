/*
 * Handles the album picked from the photo menu for an existing entry. It takes the first selected
 * item, preferring its compressed path, and records the dialog's position as replacePosition with
 * request code 140079. It switches imageType to png when the MIME type says so, then starts the
 * upload, whose reply overwrites that entry.
 */
package com.alledex.mine.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class MenuAlbumResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PhotoMenuCallback photoMenuCallback;

    public MenuAlbumResultListener(PhotoMenuCallback photoMenuCallback) {
        this.photoMenuCallback = photoMenuCallback;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            // Only the first selection is used; any further items are ignored.
            LocalMedia media = result.get(0);
            if (media != null) {
                String localPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Both values must be set before forwardUpload, because uploadPhoto reads
                // pendingPosition and the reply reads replacePosition.
                MReportActivity.setReplacePosition(photoMenuCallback.photoCallback.activity, photoMenuCallback.position);
                MReportActivity.setPendingPosition(photoMenuCallback.photoCallback.activity, 140079);
                String type = media.getMimeType();
                if (type != null) {
                    // A non-png type leaves imageType as it was.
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
