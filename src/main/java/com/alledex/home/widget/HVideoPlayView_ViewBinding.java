/*
 * Connects an inflated layout to an HVideoPlayView: the constructor looks up each child by id and
 * stores it in the matching public field, and unbind clears those fields again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field in
 * the message.
 */
package com.alledex.home.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.common.widget.CVideoPlayer;
import com.alledex.home.R;

public class HVideoPlayView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to detect a repeated call.
     */
    public HVideoPlayView target;

    @UiThread
    public HVideoPlayView_ViewBinding(HVideoPlayView target, View source) {
        this.target = target;

        target.spVideo = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'spVideo'", CVideoPlayer.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.ivBtnMore = Utils.findRequiredViewAsType(source, R.id.iv_btn_more, "field 'ivBtnMore'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
        // The lock overlay is looked up as a plain View, so the layout may use any view type for
        // it.
        target.vSecretLock = Utils.findRequiredView(source, R.id.v_secret_lock, "field 'vSecretLock'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HVideoPlayView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw before it touches any field; the
        // fields are then nulled so the view keeps no references to the layout's children.
        this.target = null;

        target.spVideo = null;
        target.tvCity = null;
        target.tvName = null;
        target.tvOnline = null;
        target.tvContent = null;
        target.llBottom = null;
        target.ivSend = null;
        target.ivBtnMore = null;
        target.tvComment = null;
        target.tvLike = null;
        target.ivPhoto = null;
        target.ivAdd = null;
        target.flPhoto = null;
        target.vSecretLock = null;
    }
}
