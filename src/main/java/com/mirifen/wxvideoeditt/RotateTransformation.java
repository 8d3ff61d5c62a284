/*
 * A Glide bitmap transformation that turns each loaded bitmap by a fixed angle in degrees. Glide
 * matches transformations through equals and hashCode and keys its disk cache through
 * updateDiskCacheKey. All three are therefore built from the class id and the angle, so instances
 * with the same angle share cached results and different angles do not.
 */
package com.mirifen.wxvideoeditt;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rotates the loaded bitmap by a number of degrees, e.g. the rotation a video's metadata states.
 */
public class RotateTransformation extends BitmapTransformation {

    /**
     * The id goes into both hashCode and the disk cache key, which keeps this transformation's
     * entries apart from other transformations'.
     */
    private static final String ID = "com.mirifen.wxvideoeditt.RotateTransformation";

    public final float rotateRotationAngle;

    public RotateTransformation(float rotateRotationAngle) {
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Any multiple of 360, such as 0, 720 or -360, returns the input itself without
        // allocating.
        if (rotateRotationAngle % 360 == 0) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // The filter flag smooths the rotated pixels; at 90 or 270 degrees the result's width and
        // height are swapped.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(rotateRotationAngle);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The angle is added as its 4 float bytes, so angles that differ even slightly give
        // different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rotateRotationAngle).array());
    }
}
