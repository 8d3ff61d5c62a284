/*
 * Fills the ordinary user's video grid on the call summary screen. Each cell shows a nickname and
 * a rounded thumbnail. Tapping a cell asks for the microphone permission. Once it is granted, the
 * adapter opens the voice call screen for that item's owner and then finishes the summary
 * activity. Every step of the tap handling is wrapped in try blocks that print and swallow
 * exceptions.
 */
package com.alledex.voice.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.voice.R;
import com.alledex.voice.model.VoVoiceListModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VoOverVoiceAdapter extends BaseQuickAdapter<VoVoiceListModel, VoOverVoiceAdapter.VH> {

    /**
     * Used to load images, request the permission, show toasts and finish the screen after
     * navigating.
     */
    public FragmentActivity activity;

    public VoOverVoiceAdapter(FragmentActivity activity) {
        super(R.layout.item_vo_over_voice);
        this.activity = activity;
    }

    public class VH extends BaseViewHolder {

        @BindView(3072)
        public LinearLayout llAll;
        @BindView(3049)
        public ImageView ivPhoto;
        @BindView(3388)
        public TextView tvName;
        @BindView(3051)
        public ImageView ivVideo;

        public VH(@NotNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated VoOverVoiceAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void convert(@NonNull VH helper, VoVoiceListModel model) {
        helper.tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
        // The corner radius is 12dp, converted to pixels for the current screen density.
        CGlideUtils.loadRoundImage(activity, model.getVideo_icon(), helper.ivPhoto, SizeUtils.dp2px(12.0F));

        // A new listener is set on every bind. This replaces the listener from the item the
        // recycled holder showed before, so a tap always uses the current model.
        helper.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Taps that arrive while the activity is finishing are ignored, so nothing is
                    // requested or opened.
                    if (!activity.isFinishing()) {
                        // Items without an own_id do nothing when tapped.
                        if (model.getOwn_id() != null) {
                            XXPermissions.with(activity).permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        // all is true only when every requested permission was
                                        // granted. A partial grant falls through to the same toast
                                        // as a denial.
                                        if (all) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("to_ct_id", model.getOwn_id());
                                            CUserModel cUserModel = CMMKVUtils.getUserModel();
                                            // A logged-in user with identity "55" is sent as
                                            // identity_type "1", the value VoOverActivity treats
                                            // as the anchor layout. Any other identity, or no
                                            // stored user, gives "0".
                                            if (cUserModel != null && "55".equals(cUserModel.getIdentity())) {
                                                bundle.putString("identity_type", "1");
                                            } else {
                                                bundle.putString("identity_type", "0");
                                            }
                                            bundle.putString("voice_type", "0");
                                            CRouterUtils.navigateWithBundle("/voice/activity/VVoiceActivity", bundle);
                                            // Finishing after the navigation call means the
                                            // summary screen is not left under the new call
                                            // screen.
                                            activity.finish();
                                        } else {
                                            CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean all) {
                                    try {
                                        // The same localized message is shown whether the
                                        // permission is denied or only partly granted.
                                        CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
