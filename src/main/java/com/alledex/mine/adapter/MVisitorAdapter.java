/*
 * Lists visitor users with an avatar, a nickname, an introduction and an online badge, and
 * supports load-more paging through LoadMoreModule. Tapping the avatar routes to the profile
 * screen with the user's id. The more button hands the row position to a callback set through
 * setCallBack. The holder VH binds its views with ButterKnife using the R2 ids.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MVisitorCallBack;

import org.jetbrains.annotations.NotNull;

public class MVisitorAdapter extends BaseQuickAdapter<CUserModel, MVisitorAdapter.VH>
        implements LoadMoreModule {
    
    
    /**
     * Optional: taps on the more button are dropped while this is null.
     */
    public MVisitorCallBack callBack;
    public FragmentActivity activity;
    
    public MVisitorAdapter(FragmentActivity activity) {
        super(R.layout.item_m_visitor);
        this.activity = activity;
    }
    
    @Override
    public void convert(@NotNull VH vh, CUserModel user) {
        // A new listener is set on every bind and replaces the one left from the view's previous
        // item, so a tap always refers to the current user.
        vh.ivPhoto.setOnClickListener(new View.OnClickListener() {
            
            
            @Override
            public void onClick(View view) {
                if (user != null) {
                    // Passes the user's ct_id under the "infoId" key to the routed profile
                    // activity.
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", user.getCt_id());
                }
            }
        });
        vh.tvName.setText(MyUtils.nullToEmpty(user.getNickname()));
        String user_introduce = user.getUser_introduce();
        // A null or empty introduction falls back to a fixed string resource, so the line is never
        // blank.
        if (!StringUtils.isEmpty(user_introduce)) {
            vh.tvInfo.setText(user_introduce);
        } else {
            vh.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }
        
        final String isOnline = user.getIs_online();
        // Only the exact string "1" counts as online; null, "0" or any other value hides the
        // badge.
        if ("1".equals(isOnline)) {
            vh.tvOnline.setVisibility(View.VISIBLE);
        } else {
            vh.tvOnline.setVisibility(View.GONE);
        }
        
        CGlideUtils.loadAvatar(activity, user.getIcon_url(), vh.ivPhoto);
        
        vh.ivMore.setOnClickListener(v -> {
            if (callBack != null) {
                // Reads the layout position at tap time rather than at bind time, so the index
                // stays current after items are inserted or removed above this row.
                callBack.onMoreClick(vh.getLayoutPosition());
            }
        });
    }
    
    public void setCallBack(MVisitorCallBack callBack) {
        this.callBack = callBack;
    }
    
    /**
     * Inner holder whose fields ButterKnife.bind fills in the constructor, so they are ready
     * before convert uses them.
     */
    public class VH extends BaseViewHolder {
        
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;
        @BindView(R2.id.tv_online)
        public TextView tvOnline;
        @BindView(R2.id.iv_btn_more)
        public ImageView ivMore;
        
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
