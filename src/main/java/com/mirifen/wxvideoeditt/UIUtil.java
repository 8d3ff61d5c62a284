package com.mirifen.wxvideoeditt;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * File and video-metadata helpers for the cover-frame picker.
 */
public class UIUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The video's rotation in degrees as the container states it ("0", "90", ...), or null when it
     * cannot be read.
     */
    public static String getVideoInf(String path) {
        return extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /**
     * Parses a number, giving 0 for null or text that is not a number.
     */
    public static float strToFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The video's length in milliseconds, or 0 when it cannot be read.
     */
    public static long getVideoDuration(String path) {
        try {
            return Long.parseLong(extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }

    private static String extract(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
