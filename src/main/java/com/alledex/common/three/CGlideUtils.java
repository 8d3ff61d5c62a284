/*
 * Every loader first asks gone() whether the context and target are usable and, if they are,
 * builds one Glide request. The many public names are aliases that route to a handful of request
 * shapes: plain, placeholder, centre-crop, circle, rounded, blurred, or into a listener. A skipped
 * load leaves the view as it was.
 */
package com.alledex.common.three;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alledex.common.port.CGlideDrawableListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loading through Glide. Nothing is loaded into a view of a finished activity.
 */
public class CGlideUtils {

    /**
     * True when there is nothing to load into, or when the context is an activity that is already
     * finishing or destroyed, since Glide.with refuses a destroyed activity. Application and other
     * non-activity contexts always pass, and a ContextWrapper around an activity is not unwrapped
     * here.
     */
    private static boolean gone(Context context, Object target) {
        if (context == null || target == null) {
            return true;
        }
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public static void loadImage(Context context, String url, ImageView view) {
        if (!gone(context, view)) {
            Glide.with(context).load(url).into(view);
        }
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        if (!gone(context, view)) {
            // One resource serves as the placeholder while loading and as the fallback when the
            // load fails or the url is null.
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    public static void loadImageWithDefault(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void load(Context context, int resId, ImageView view) {
        loadResource(context, resId, view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        if (!gone(context, view)) {
            Glide.with(context).load(resId).into(view);
        }
    }

    public static void loadPhoto(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadPhotoImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadBadge(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadBackground(Context context, String url, ImageView view) {
        loadFullImage(context, url, view);
    }

    public static void loadBackgroundImage(Context context, String url, ImageView view) {
        loadFullImage(context, url, view);
    }

    public static void loadFullImage(Context context, String url, ImageView view) {
        if (!gone(context, view)) {
            Glide.with(context).load(url).centerCrop().into(view);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        if (!gone(context, view)) {
            // CircleCrop cuts the picture to a circle inside its centred square.
            Glide.with(context).load(url).transform(new CircleCrop()).into(view);
        }
    }

    public static void loadRoundImage(Context context, String url, ImageView view, int radius) {
        loadRoundedImage(context, url, view, radius);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view, int radius) {
        if (!gone(context, view)) {
            // RoundedCorners accepts only a radius above zero, so 0 or below becomes 1 px: radius
            // 0 gives 1, and radius 12 stays 12.
            Glide.with(context).load(url).transform(new RoundedCorners(Math.max(radius, 1))).into(view);
        }
    }

    public static void loadRoundedImage(Context context, String url, ImageView view, int radius, int errorRes) {
        if (!gone(context, view)) {
            Glide.with(context).load(url).transform(new RoundedCorners(Math.max(radius, 1)))
                    .placeholder(errorRes).error(errorRes).into(view);
        }
    }

    /**
     * Locked content shows blurred.
     */
    public static void loadLockedImage(Context context, String url, ImageView view) {
        if (!gone(context, view)) {
            // Blur with radius 25 and sampling 8: the picture is shrunk eightfold before blurring,
            // so the result is strongly smeared and cheap to compute.
            Glide.with(context).load(url).transform(new BlurTransformation(25, 8)).into(view);
        }
    }

    public static void loadRestrictedImage(Context context, String url, ImageView view) {
        loadLockedImage(context, url, view);
    }

    public static void loadDrawable(Context context, String url, CGlideDrawableListener listener) {
        // A null listener or an unusable context ends here, and the listener is never called.
        if (gone(context, listener)) {
            return;
        }
        // A CustomTarget with no size loads the picture at its original size. Only success is
        // reported; on failure the listener hears nothing.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onDrawableReady(resource);
            }

            // The drawable is not kept here, so there is nothing to release when Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
