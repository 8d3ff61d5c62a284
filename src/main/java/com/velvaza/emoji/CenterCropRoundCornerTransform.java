/*
 * Provides a Glide bitmap transformation that first crops an image to the requested size and then
 * draws it into a same-sized bitmap through a rounded-rectangle shader. The radius is kept in two
 * places: an instance field used by transform and the disk cache key, and a static field used by
 * the two-argument helper and getId.
 */
package com.velvaza.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that runs the pool-based resize step first, then clips that result to
 * rounded corners using the radius given to the constructor.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    /**
     * Shared by every instance, and each constructor call overwrites it, so the two-argument
     * roundCrop and getId see the radius of the most recently built transform.
     */
    public static float radius;
    /**
     * Per-instance radius read by transform and updateDiskCacheKey; later instances do not change
     * it.
     */
    private final float cornerRadius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
        this.cornerRadius = radius;
    }


    public static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        return roundCrop(pool, source, radius);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled ARGB_8888 bitmap of the source's exact size when one is available and
        // otherwise allocates one, so the output always matches the source dimensions.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP paints source pixels at their own coordinates, so a rounded rect over the full
        // bounds copies the image and leaves the areas outside the corner arcs undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key joins the class name and the float radius, so radius 8 gives the name followed
        // by "8.0" and different radii get separate disk cache entries.
        messageDigest.update((CenterCropRoundCornerTransform.class.getName() + cornerRadius).getBytes(CHARSET));
    }

    public String getId() {
        // Rounds the shared static radius, so this can disagree with the disk cache key when
        // another instance was built later.
        return CenterCropRoundCornerTransform.class.getName() + Math.round(radius);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Center-cropping to outWidth by outHeight comes first, so the corners are rounded on the
        // final size.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), cornerRadius); }
}
