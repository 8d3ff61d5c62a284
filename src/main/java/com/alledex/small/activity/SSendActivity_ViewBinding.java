/*
 * Binds twenty views from an inflated layout onto an SSendActivity's fields, then clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each view by resource
 * id inside the given root and casts it to the field's type. unbind later nulls the same fields so
 * the activity no longer holds the view tree. The activity reference also serves as the bound
 * flag, so binding must come first and unbind may run only once.
 */
package com.alledex.small.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SSendActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that to detect a
     * second call.
     */
    public SSendActivity activity;

    @UiThread
    public SSendActivity_ViewBinding(SSendActivity sSendActivity, View view) {
        this.activity = sSendActivity;
        // Kept as a plain View with no cast, so a view of any class at this id is accepted.
        sSendActivity.vBar = Utils.findRequiredView(view, R.id.v_bar, "field 'vBar'");
        sSendActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        sSendActivity.ivBack = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        sSendActivity.tvSend = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sSendActivity.tvLoadVideo = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_load_video, "field 'tvLoadVideo'", TextView.class);
        sSendActivity.ivVideoNo = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_video_no, "field 'ivVideoNo'", ImageView.class);
        sSendActivity.tvLoadPhoto = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_load_photo, "field 'tvLoadPhoto'", TextView.class);
        sSendActivity.ivPhotoNo = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_photo_no, "field 'ivPhotoNo'", ImageView.class);
        sSendActivity.ivCLoseNo = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_closet_no, "field 'ivCLoseNo'", ImageView.class);
        sSendActivity.tvInfo = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        sSendActivity.etInfo = (EditText) Utils.findRequiredViewAsType(view, R.id.et_info, "field 'etInfo'", EditText.class);
        sSendActivity.tvAt = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_at, "field 'tvAt'", TextView.class);
        sSendActivity.tvNum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        sSendActivity.rlInfo = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        sSendActivity.tvCity = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        sSendActivity.rvList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        sSendActivity.IvSVideo = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_video, "field 'IvSVideo'", ImageView.class);
        sSendActivity.IvSVideoContent = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_video_content, "field 'IvSVideoContent'", ImageView.class);
        sSendActivity.ivPhotoSend = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_photo_send, "field 'ivPhotoSend'", ImageView.class);
        sSendActivity.ivPhotoClose = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_photo_close, "field 'ivPhotoClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the method clear the shared field and still reach the
        // activity's fields.
        SSendActivity sSendActivity = this.activity;
        // A second unbind hits this check, because the first one left the reference null.
        if (sSendActivity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Each line here mirrors one lookup in the constructor. Adding a binding means adding its
        // null-out here too, or the activity keeps that view alive.
        sSendActivity.vBar = null;
        sSendActivity.tvTitle = null;
        sSendActivity.ivBack = null;
        sSendActivity.tvSend = null;
        sSendActivity.tvLoadVideo = null;
        sSendActivity.ivVideoNo = null;
        sSendActivity.tvLoadPhoto = null;
        sSendActivity.ivPhotoNo = null;
        sSendActivity.ivCLoseNo = null;
        sSendActivity.tvInfo = null;
        sSendActivity.etInfo = null;
        sSendActivity.tvAt = null;
        sSendActivity.tvNum = null;
        sSendActivity.rlInfo = null;
        sSendActivity.tvCity = null;
        sSendActivity.rvList = null;
        sSendActivity.IvSVideo = null;
        sSendActivity.IvSVideoContent = null;
        sSendActivity.ivPhotoSend = null;
        sSendActivity.ivPhotoClose = null;
    }
}
