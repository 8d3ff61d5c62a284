/*
 * Wraps Glide so a caller can load an image into an ImageView with one call, with disk caching,
 * error and placeholder drawables, and an optional circle or rounded-corner transform. Most
 * loaders first check the inputs: the ImageView and Context must be non-null, and the Context must
 * not be an Activity that isDestroy reports as gone. They then build a request with
 * DiskCacheStrategy.ALL, and Glide fills the view asynchronously. Exceptions are caught and
 * dropped, so a failed call does nothing and the caller is not told. The shorter overloads only
 * add R.drawable.touming as the fallback and delegate.
 */
package com.velvaza.emoji;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvaza.emojilibrary.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {


    /**
     * 判断 Activity 是否为空、正在结束或已经销毁
     */
    public static boolean isDestroy(Activity activity) {
        if(activity==null||activity.isFinishing())return true;
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
        // only null and isFinishing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * 描述：默认占位图加载方式.
     *
     * @param ctx       Context
     * @param resource  int/String
     * @param imageView ImageView/ImageView
     */
    public static void loadImage(Context ctx, String resource, ImageView imageView) {
        loadImage(ctx, resource, imageView, R.drawable.touming);
    }

    public static void loadImage(Context ctx, int resource, ImageView imageView) {
        loadImage(ctx, resource, imageView, R.drawable.touming);
    }

    /**
     * A null ctx fails the instanceof test and is caught by the ctx == null check. A Context that
     * is not an Activity skips the lifecycle check and is loaded normally.
     * The other guarded loaders behave the same way.
     */
    public static void loadImage(Context ctx, String resource, ImageView imageView, int defalutImgRes) {
        try {
          // Glide.with throws on a destroyed Activity, so this early return avoids that call. The
          // catch below also covers an Activity that dies between the check and the call.
          if ((ctx instanceof Activity && isDestroy((Activity) ctx)) || imageView == null || ctx == null) return;
            //缓存占位符图片
            Glide.with(ctx).load(resource).apply(new RequestOptions().error(defalutImgRes).placeholder(defalutImgRes ).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * 占位符：图片的(默认)
  */

    public static void loadDefaltImage(Context ctx, String resource, ImageView imageView) {
        try {
            // Same request as loadImage(String) except that new_ic_title_load_default serves as
            // both the placeholder during the load and the image shown on failure.
            if( (ctx instanceof Activity && isDestroy((Activity) ctx)) || imageView == null ||ctx == null) return;
            //缓存占位符图片
            Glide.with(ctx).load(resource).apply(new RequestOptions().error(R.drawable.new_ic_title_load_default).placeholder(R.drawable.new_ic_title_load_default).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)) .into(imageView);
        } catch (Exception e) {

        }
    }
    public static void loadDefaltImage(Context ctx, int resource, ImageView imageView) {
        try {
             // Unlike the String overload, no placeholder is set, so the default drawable appears
             // only when the load fails.
             if( (ctx instanceof Activity && isDestroy((Activity) ctx)) || imageView == null  ||ctx == null) return;
            //缓存占位符图片
            Glide.with(ctx).load(resource).apply(new RequestOptions().error(R.drawable.new_ic_title_load_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        } catch (Exception e) {

        }
    }

    //gifOrJpgFileName
    public static void loadGifOrNormalImage(Context ctx, String gifOrJpgFileName, ImageView imageView) {
        try {
            // The GIF test is a substring match in lower or upper case only, so "a.gif" and
            // "x.gif.png" take the GIF branch and "a.Gif" does not. The other branch uses
            // asBitmap, so an animated file there shows a single frame. A null name throws inside
            // the try and loads nothing.
            if ( (ctx instanceof Activity && isDestroy((Activity) ctx))|| imageView == null || ctx == null) return;
            //缓存占位符图片
            if (gifOrJpgFileName.contains(".gif") || gifOrJpgFileName.contains(".GIF"))
                Glide.with(ctx).asGif().load(gifOrJpgFileName).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(R.drawable.touming).into(imageView);
            else
                Glide.with(ctx).asBitmap().load(gifOrJpgFileName).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(R.drawable.touming).into(imageView);
        } catch (Exception e) {

        }
    }
    public static void loadGifOrNormalImage(Context ctx, String gifOrJpgFileName, ImageView imageView,int defalutImgRes) {
        try {
            // Unlike the three-argument version, the non-GIF branch omits asBitmap, so Glide
            // chooses the decoder and an animated file without .gif in its name can still animate.
            if ( (ctx instanceof Activity && isDestroy((Activity) ctx))|| imageView == null || ctx == null) return;
            //缓存占位符图片
            if (gifOrJpgFileName.contains(".gif") || gifOrJpgFileName.contains(".GIF"))
                Glide.with(ctx).asGif().load(gifOrJpgFileName).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(defalutImgRes).into(imageView);
            else
                Glide.with(ctx).load(gifOrJpgFileName).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(defalutImgRes).into(imageView);
        } catch (Exception e) {

        }
    }

    public static void loadGifImage(Context ctx, int resource, ImageView imageView) {
        try {
            // Forces GIF decoding and sets no error drawable, so a resource that is not a GIF just
            // fails inside Glide.
            if ((ctx instanceof Activity && isDestroy((Activity) ctx))|| imageView == null || ctx == null) return;
            //缓存占位符图片
            Glide.with(ctx).asGif().load(resource).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * 以 Bitmap 形式加载图片到指定的 Target
     */
    public static void loadImageWithCallback(Context context, String url, Target target) {
        // Has no null or lifecycle check and no try/catch, so an exception from Glide.with reaches
        // the caller. The decoded Bitmap goes to the caller's Target rather than to a view.
        Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
    }

    /**
     * 圆形加载:
     *
     * @param ctx       Context
     * @param resource  图片地址
     * @param imageView ImageView
     */
    public static void loadCircleImage(Context ctx, String resource, ImageView imageView, int errorImgRes) {

        try {
            if ((ctx instanceof Activity && isDestroy((Activity) ctx)) || imageView == null || ctx == null) return;

            // The GIF branch applies the circle crop to every frame and keeps the animation. The
            // other branch adds dontAnimate, which in Glide 4 disables animated decoders, so the
            // result is always a still image.
            if (resource.contains(".gif") || resource.contains(".GIF")) {
                Glide.with(ctx)
                        .asGif()
                        .load(resource)
                        .apply(new RequestOptions().transform(new CircleCrop()).error(errorImgRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView);
            } else {
                //圆形
                Glide.with(ctx)
                        .load(resource)
                        .apply(new RequestOptions().transform(new CircleCrop()).error(errorImgRes).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView);
            }


        } catch (Exception e) {

        }
    }

    public static void loadCircleImage(Context ctx, String resource, ImageView imageView) {
        loadCircleImage(ctx,resource,imageView,R.drawable.touming);
    }

    public static void loadCircleImage(Context ctx, int resource, ImageView imageView, int errorImgRes) {

        try {
          // The int overload has no GIF test and no dontAnimate, so Glide decides how the drawable
          // resource is decoded.
          if ((ctx instanceof Activity && isDestroy((Activity) ctx)) || imageView == null|| ctx == null) return;

            //圆形
            Glide.with(ctx)
                    .load(resource)
                    .apply(new RequestOptions().transform(new CircleCrop()).error(errorImgRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);

        } catch (Exception e) {

        }
    }

    public static void loadCircleImage(Context ctx, int resource, ImageView imageView) {
        loadCircleImage(ctx,resource,imageView,R.drawable.touming);
    }



    /**
     * 圆角显示：
     *
     * @param context
     * @param url
     * @param imageView
     * @param radius
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundImage(context, url, imageView, radius, R.drawable.touming);
    }


    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius, int errorImgRes) {
        try {
            if (imageView == null || context == null || (context instanceof Activity && isDestroy((Activity) context))) return;

            // CenterCrop runs first, so the image already fills the view before its corners are
            // rounded. The 0 is the margin argument of RoundedCornersTransformation.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation(
                    new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

            // error and diskCacheStrategy are set before apply(options). Since options sets
            // neither, merging it on top leaves both in place.
            if (url.contains(".gif") || url.contains(".GIF")) {
                //圆角
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .error(errorImgRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(imageView);
            } else {
                //圆角
                Glide.with(context).load(url).error(errorImgRes).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options).dontAnimate().into(imageView);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 加载原图
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadOriginalImage(Context context, String url, ImageView imageView) {
        loadOriginalImage(context, url, imageView, R.drawable.touming);
    }

    public static void loadOriginalImage(Context context, String url, ImageView imageView, int errorId) {
        try {
            // SIZE_ORIGINAL makes Glide decode at the source's full pixel size instead of the
            // view's size, which costs more memory for large images. errorId also serves as the
            // placeholder.
            if (imageView == null|| context == null|| (context instanceof Activity && isDestroy((Activity) context))) return;

            //缓存原图
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().error(errorId).placeholder(errorId).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//加载原图
                        .into(imageView);
        } catch (Exception e) {
        }
    }


    /**
     * 占位符：图片的(默认)
     *
     * @param ctx
     * @param resource
     * @param imageView
     */

    public static void loadImage(Context ctx, int resource, ImageView imageView, int defalutImgRes) {
        try {
           // Sets only an error drawable, while the String four-argument loadImage also sets a
           // placeholder and dontAnimate.
           if ((ctx instanceof Activity && isDestroy((Activity) ctx))|| imageView == null || ctx == null) return;
            //缓存占位符图片
            Glide.with(ctx).load(resource).apply(new RequestOptions().error(defalutImgRes).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    public static void loadRoundImage(Context context, int resource, ImageView imageView, int radius) {
        loadRoundImage(context, resource, imageView, radius, R.drawable.touming);
    }

    public static void loadRoundImage(Context context, int resource, ImageView imageView, int radius, int errorImgRes) {
        try {
            if ( (context instanceof Activity && isDestroy((Activity) context)) ||imageView == null || context == null) return;

            // Uses Glide's RoundedCorners, which takes its radius in pixels, with no CenterCrop.
            // The corners are therefore rounded on the image at its loaded size, unlike the String
            // overload, which crops first.
            Glide.with(context).load(resource)
                    .apply(new RequestOptions().transform(new RoundedCorners(radius)).error(errorImgRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        } catch (Exception e) {

        }

    }


}
