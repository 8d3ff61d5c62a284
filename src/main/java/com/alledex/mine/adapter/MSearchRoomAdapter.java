/*
 * Fills each room-search row from an NSearchModel with the name, introduction, avatar and badge,
 * and makes the avatar open the profile screen. Only items whose identity is "55" get a video
 * icon. Tapping that icon asks for microphone and camera permissions through XXPermissions; once
 * all are granted it hands the user's id and "0" to callBack, which the owner sets through
 * setCallBack. A denial or a partial grant shows a short toast instead, and each step is wrapped
 * so that an exception only prints a stack trace.
 */
package com.alledex.mine.adapter;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.NSearchModel;
import com.alledex.mine.port.MVideoCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MSearchRoomAdapter extends BaseQuickAdapter<NSearchModel, MSearchRoomAdapter.VH> {
    public FragmentActivity activity;
    /**
     * May stay null; the grant path then does nothing after the permissions are given.
     */
    public MVideoCallBack callBack;

    public MSearchRoomAdapter(FragmentActivity context) {
        super(R.layout.item_m_search_room);
        this.activity = context;
    }

    @Override
    public void convert(@NotNull VH helper, NSearchModel item) {
        helper.tvName.setText(MyUtils.nullToEmpty(item.getNickname()));

        String info = item.getUser_introduce();
        if (!StringUtils.isEmpty((CharSequence) info)) {
            helper.tvInfo.setText(info);
        } else {
            helper.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }

        CGlideUtils.loadAvatar(activity, item.getIcon_url(), helper.tvPhoto);

        CGlideUtils.loadBadge(activity, item.getExperience_img(), helper.ivLevelMine);

        helper.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String did = item.getCt_id();
                if (did != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", did);
                }
            }
        });


        // Identity is compared as a string; null or any other value takes the else branch.
        if ("55".equals(item.getIdentity())) {
            helper.ivVideo.setVisibility(View.VISIBLE);
            CGlideUtils.loadResource(activity, R.drawable.video, helper.ivVideo);
            // This listener is set only in this branch. The else branch makes the icon INVISIBLE,
            // so on a recycled row an old listener cannot be reached by a tap.
            helper.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The request is skipped when the activity is finishing or the id is null,
                        // so the tap then does nothing.
                        if (!activity.isFinishing() && item.getCt_id() != null) {
                            XXPermissions.with(activity)
                                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            try {
                                                // all is false when only one of the two permissions
                                                // was granted; that case gets the same toast as a
                                                // denial, so the call needs both.
                                                if (all) {//获取权限
                                                    if (callBack != null) {
                                                        // item.getCt_id() is read again here, after the user
                                                        // answered, rather than reusing the value checked
                                                        // before the request.
                                                        callBack.onVideoCall(item.getCt_id(), "0");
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
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without video
            // keep the same layout.
            helper.ivVideo.setVisibility(View.INVISIBLE);
        }

    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.tv_photo)
        public ImageView tvPhoto;
        @BindView(R2.id.iv_video)
        public ImageView ivVideo;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.iv_level_mine)
        public ImageView ivLevelMine;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCallBack(MVideoCallBack callBack) {
        this.callBack = callBack;
    }
}
