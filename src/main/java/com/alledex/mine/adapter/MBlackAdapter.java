/*
 * Shows a list of users as rows, each with avatar, name, sex marker, introduction, online badge,
 * city and badge image, through BaseQuickAdapter with load-more support and a custom holder VH. VH
 * binds its views once with ButterKnife when it is created. convert then writes one CUserModel
 * into those fields on each bind. The tv_out button in each row hands the user's ct_id to the
 * MGuardTimeCallBack set through setCallBack.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MGuardTimeCallBack;

import org.jetbrains.annotations.NotNull;

public class MBlackAdapter extends BaseQuickAdapter<CUserModel, MBlackAdapter.VH> implements LoadMoreModule {

    public MGuardTimeCallBack callBack;
    public FragmentActivity activity;

    public MBlackAdapter(FragmentActivity activity) {
        super(R.layout.item_m_black);
        this.activity = activity;
    }

    public void setCallBack(MGuardTimeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(@NotNull VH vh, CUserModel item) {
        // The listener reads callBack at click time, so a callback set after rows are bound is
        // still used. With none set, the click does nothing.
        vh.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null) {
                    callBack.onResult(item.getCt_id());
                }
            }
        });
        vh.tvName.setText(MyUtils.nullToEmpty(item.getNickname()));
        vh.tvSex.setSelected("2".equals(item.getSex()));
        String userIntroduce = item.getUser_introduce();
        if(!StringUtils.isEmpty(userIntroduce)){
            vh.tvInfo.setText(userIntroduce);
        }else {
            vh.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }

        //个人在线状态 1：在线
        String online ="1";
        // Each branch sets visibility explicitly, so a recycled row does not keep the previous
        // user's online badge or city.
        if(online.equals(item.getIs_online())){
            vh.tvOnline.setVisibility(View.VISIBLE);
        }else {
            vh.tvOnline.setVisibility(View.GONE);
        }

        String city = item.getCity();
        if(!StringUtils.isEmpty(city)){
            vh.tvCity.setText(city);
            vh.tvCity.setVisibility(View.VISIBLE);
        }else {
            vh.tvCity.setVisibility(View.GONE);
        }

        //头像
        CGlideUtils.loadPhoto( activity,item.getIcon_url(), vh.ivPhoto);
        //徽章
        CGlideUtils.loadImage( activity,item.getExperience_img(), vh.ivMedal);

    }

    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_out)
        public TextView tvOut;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.tv_sex)
        public ImageView tvSex;
        @BindView(R2.id.iv_medal)
        public ImageView ivMedal;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;
        @BindView(R2.id.tv_online)
        public TextView tvOnline;
        @BindView(R2.id.tv_city)
        public TextView tvCity;
        @BindView(R2.id.rl_all)
        public RelativeLayout rlAll;



        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
