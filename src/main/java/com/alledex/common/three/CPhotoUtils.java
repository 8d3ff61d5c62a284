/*
 * Static helpers that open the PictureSelector gallery or camera and hand the picked LocalMedia
 * items to the caller's OnResultCallbackListener. There are also preview helpers that route to an
 * image-viewing screen. All four gallery methods build the same slide animation and use the
 * CGlideEngine instance as image loader. They differ only in media type, selection mode and limit,
 * compression and cropping. Results arrive asynchronously through the listener, not as return
 * values. Both preview helpers funnel into previewImages, which packs the URL list and start index
 * into a Bundle and navigates through CRouterUtils.
 */
package com.alledex.common.three;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
public class CPhotoUtils {
    /**
     * 选择图片（不裁剪）
     *
     * @param activity 上下文  this
     * @param listener 结果
     */
    public static void pickImage(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Gives the selector window the shared slide-in and slide-out animations. These two lines
        // are repeated in every gallery method, so a change to the transition has to be made in
        // each of them.
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.anim_slide_in, R.anim.anim_slide_out);
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(CGlideEngine.getInstance())
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .forResult(listener);
    }

    /**
     * 选择图片（裁剪）
     *
     * @param activity 上下文  this
     * @param listener 结果
     */
    public static void pickCroppedImage(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.anim_slide_in, R.anim.anim_slide_out);
        // Same chain as pickImage plus cropping locked to a 1:1 aspect ratio with rotation turned
        // off, so the listener receives a square crop. Compression is still requested.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(CGlideEngine.getInstance())
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(listener);
    }

    /**
     * 拍照
     *
     * @param activity 上下文  this
     * @param listener 结果
     */
    public static void takePhoto(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Opens the camera instead of the gallery. No animation style, selection mode or
        // compression is configured, so PictureSelector's defaults apply to those.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(CGlideEngine.getInstance())
                .forResult(listener);
    }

    /**
     * 选择视频(单选)
     */
    public static void pickVideo(FragmentActivity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.anim_slide_in, R.anim.anim_slide_out);
        // Unlike the image pickers, no isCompress call is made for video.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(CGlideEngine.getInstance())
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(listener);
    }

    /**
     * 选择图片(多选，压缩)
     *
     * @param activity    上下文  this
     * @param maxSelected 最大选择数量
     * @param listener    结果
     */
    public static void pickMultipleImages(FragmentActivity activity, int maxSelected, OnResultCallbackListener<LocalMedia> listener) {
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.anim_slide_in, R.anim.anim_slide_out);
        // maxSelected is passed through unchecked, so in MULTIPLE mode the listener can receive up
        // to that many items.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(CGlideEngine.getInstance())
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxSelected)
                .isCompress(true)
                .forResult(listener);
    }

    /**
     * 查看单张图片
     *
     * @param imgUrl 图片url
     */
    public static void previewImage(String imgUrl) {
        try {
            // Reuses the multi-image path with a one-element list shown at index 0. A null imgUrl
            // becomes a null list element rather than being rejected.
            List<String> imgUrlArr = new ArrayList<>();
            imgUrlArr.add(imgUrl);
            previewImages(imgUrlArr, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看多张图片
     *
     * @param imgUrlArr 图片url数组
     * @param position  图片角标
     */
    public static void previewImages(List<String> imgUrlArr, int position) {
        try {
            // The list goes in as one string from CGsonUtils.toJson under "photoPaths", and the
            // start index goes under "mPosition". Changing either key changes the contract with
            // the screen at that route. position is not checked against the list size.
            // navigateWithBundle catches and prints its own exceptions, so a failed route is not
            // reported here.
            Bundle mBundle = new Bundle();
            String jsonStr = CGsonUtils.toJson(imgUrlArr);
            mBundle.putString("photoPaths", jsonStr);
            mBundle.putInt("mPosition", position);
            CRouterUtils.navigateWithBundle("/mine/activity/MLookActivity", mBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
