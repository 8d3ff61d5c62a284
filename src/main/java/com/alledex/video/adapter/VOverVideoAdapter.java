/*
 * Renders a card for each VVideoListModel with its tag text, nickname, rounded cover and a fixed
 * video icon. Tapping a card first checks that the activity is not finishing and that the owner id
 * is set. It then asks XXPermissions for microphone and camera access. Only when both are granted
 * does it call callBack.onVideoClick with the owner id and "0". A partial grant or a denial shows
 * a toast instead.
 */
package com.alledex.video.adapter;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VVideoListModel;
import com.alledex.video.port.VVideoCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VOverVideoAdapter extends BaseQuickAdapter<VVideoListModel, VOverVideoAdapter.VH> {


    /**
     * Used for the finishing check, as the image-loading context, and as the host for permission
     * requests and toasts.
     */
    public FragmentActivity activity;

    /**
     * Receives onVideoClick once both permissions are granted. If it is null, a granted tap does
     * nothing.
     */
    public VVideoCallBack callBack;

    public VOverVideoAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_video);
        this.activity = activity;
    }


    @Override
    public void convert(@NotNull VH holder, VVideoListModel model) {
        //文字
        holder.tvInfo.setText(MyUtils.nullToEmpty(model.getRecommend_tag()));
        holder.tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
        // Converts the 12dp corner radius to pixels for the current screen density before loading
        // the cover.
        CGlideUtils.loadRoundImage(activity, model.getVideo_icon(), holder.ivPhoto, SizeUtils.dp2px(12f));
        // Set on every bind, so a recycled row always shows this drawable.
        holder.ivVideo.setImageResource(R.drawable.icon_im_video);
        // A new listener replaces the old one on each bind. It captures this row's model, so a
        // recycled holder never reports a previous item.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception in the click path is printed rather than propagated, so a failed
                // request leaves the UI as it was.
                try {
                    if (activity.isFinishing()) return;
                    // Without an owner id there is nothing to pass on, so no permission dialog is
                    // shown.
                    if (model.getOwn_id() == null) return;
                    XXPermissions.with(activity)
                            .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        // all is true only when both RECORD_AUDIO and CAMERA were
                                        // granted. For example, camera granted but microphone
                                        // refused gives all = false and shows the toast.
                                        if (all) {
                                            if (null != callBack) {
                                                callBack.onVideoClick(model.getOwn_id(), "0");
                                            }
                                        } else {
                                            CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    try {
                                        CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public class VH extends BaseViewHolder {

        @BindView(R.id.tv_info)
        public TextView tvInfo;

        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;

        @BindView(R.id.iv_info)
        public ImageView ivInfo;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.iv_video)
        public ImageView ivVideo;

        @BindView(R.id.ll_all)
        public LinearLayout llAll;


        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Replaces the callback used by every row. Rows already bound pick it up, because the field is
     * read at click time.
     */
    public void setCallBack(VVideoCallBack callBack) {
        this.callBack = callBack;
    }
}
