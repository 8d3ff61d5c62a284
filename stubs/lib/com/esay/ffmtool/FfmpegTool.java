// Stand-in for FfmpegTool (a native video decoder, not served by any registry here): takes one frame
// per second of the video with Android's MediaMetadataRetriever and writes it as a JPEG.
package com.esay.ffmtool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FfmpegTool {
    public interface ImageDecodeing {
        void sucessOne(String path, int position);
    }

    private final Activity activity;
    private volatile ImageDecodeing imageDecodeing;

    private FfmpegTool(Activity activity) {
        this.activity = activity;
    }

    public static FfmpegTool getInstance(Activity activity) {
        return new FfmpegTool(activity);
    }

    public void setImageDecodeing(ImageDecodeing imageDecodeing) {
        this.imageDecodeing = imageDecodeing;
    }

    /**
     * Writes the frames at seconds startSecond .. startSecond + count - 1 to dir + "temp" + second
     * + ".jpg" (dir is used as given, so it ends with a separator when the files are to go inside
     * it) and reports each written file on the main thread. Stops at the end of the video. Blocks;
     * call it off the main thread.
     */
    public void decodToImageWithCall(String videoPath, String dir, int startSecond, int count) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            for (int second = startSecond; second < startSecond + count; second++) {
                Bitmap frame = retriever.getFrameAtTime(second * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    break;
                }
                final String path = dir + "temp" + second + ".jpg";
                try (OutputStream out = new FileOutputStream(path)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                } finally {
                    frame.recycle();
                }
                final int position = second;
                activity.runOnUiThread(() -> {
                    ImageDecodeing target = imageDecodeing;
                    if (target != null) {
                        target.sucessOne(path, position);
                    }
                });
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
