/*
 * A Glide transformation that first center-crops a bitmap, then shrinks it to one eighth of its
 * size and blurs it with RenderScript. The public context field must be set before Glide calls
 * transform, because the RenderScript instance is created from it. The disk cache key, equals and
 * hashCode all derive from the fixed ID, so every instance counts as the same transformation.
 */
package com.alledex.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 使用glide对图片进行centerCrop后做模糊处理
 */
public class GlideBlurTransformation extends CenterCrop {
    private static final String ID = "com.alledex.common.widget.GlideBlurTransformation";
    public Context context;

    /**
     * Scales the bitmap first. For example, 800x600 at 0.125 becomes 100x75, and the blur runs on
     * that smaller copy. If any RenderScript step throws, the stack trace is printed and the
     * scaled bitmap is returned unblurred.
     */
    public final Bitmap blurBitmap(Context context, Bitmap bitmap, int radius, float scale) {
        // 将缩小后的图片做为预渲染的图片。
        Bitmap blurBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), false);
        try {
            RenderScript renderScript = RenderScript.create(context);

            Allocation input = Allocation.createFromBitmap(renderScript, blurBitmap);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            ScriptIntrinsicBlur scriptIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsic.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so the 20 passed by
            // transform is in range.
            scriptIntrinsic.setRadius(radius);
            scriptIntrinsic.forEach(output);
            // The blurred pixels are written back into the scaled bitmap, which serves as both the
            // input and the returned result.
            output.copyTo(blurBitmap);
            renderScript.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blurBitmap;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return blurBitmap(context, bitmap, 20, 0.125f);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius and scale are fixed in transform, so leaving them out of the key does not mix
        // up cached results.
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
