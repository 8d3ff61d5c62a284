package com.velvaza.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class StickerUtil {

    public static Bitmap decode(InputStream inputStream) {
        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass reads only the image header. The stream is then rewound so the second
        // pass can start from the beginning.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(inputStream, null, opts);
        try {
            if (inputStream.markSupported()) {
                inputStream.reset();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A sample size of 4 keeps every fourth pixel on each axis, so a 400x400 sticker decodes
        // to 100x100, one sixteenth of the pixels. RGB_565 stores 2 bytes per pixel and no alpha
        // channel.
        opts.inSampleSize = 4;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
        return bitmap;
    }

    public static Bitmap getBitMap(Context context, String category, String fileName) {
        InputStream is;
        try {
            is = getCoverNormalInputStream(context, category, fileName);
            // makeFileInputStream returns null when the asset cannot be opened, and this method
            // then returns null too.
            if (is != null) {
                Bitmap bitmap = decode(is);
                is.close();
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static InputStream getCoverNormalInputStream(Context context, String category, String file) {
        return makeFileInputStream(context, category + "/" + file);
    }

    /**
     * 返回贴图目录下的图片路径
     *
     * @param category
     * @param fileName
     * @return
     */
    public static String getStickerUri(String category, String fileName) {
        // A name with no ".png" anywhere and no .gif or .jpg ending gets ".png" appended. "smile"
        // becomes "smile.png", while "smile.gif" stays as it is.
        if (!fileName.contains(".png")
                && !fileName.endsWith(".gif")
                && !fileName.endsWith(".jpg")) {
            fileName = fileName + ".png";
        }
        String path = EmojiConstant.FOLDER_NAME + "/" + category + "/" + fileName;
        return "file:///android_asset/" + path;
    }

    /**
     * 打开贴图目录下的文件
     */
    public static InputStream makeFileInputStream(Context context, String filename) {
        try {
            // An IOException, such as a missing asset, is printed and turned into a null return.
            return context.getResources().getAssets().open(EmojiConstant.FOLDER_NAME + "/" + filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
