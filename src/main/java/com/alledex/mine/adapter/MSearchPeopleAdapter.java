/*
 * Fills each people-search row from an NSearchModel with the name, sex icon state, introduction,
 * online label, city, avatar and badge image. Tapping the whole row opens the chat screen through
 * the router with the user's id, nickname and icon url. Tapping the avatar opens the profile
 * screen with the id. The activity given to the constructor is used for the image loads, and text
 * resources come from the adapter's own context.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.NSearchModel;

import org.jetbrains.annotations.NotNull;

public class MSearchPeopleAdapter extends BaseQuickAdapter<NSearchModel, MSearchPeopleAdapter.VH> {
    public FragmentActivity activity;

    public MSearchPeopleAdapter(FragmentActivity context) {
        super(R.layout.item_m_search_people);
        this.activity = context;
    }

    @Override
    public void convert(@NotNull VH helper, NSearchModel item) {

        // convert sets this listener again on every bind and it captures this row's item, so a
        // recycled row always opens the chat for the item it now shows.
        helper.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These values are passed as they are and may be null, unlike the displayed name,
                // which goes through nullToEmpty.
                bundle.putString("em_id", item.getCt_id());
                bundle.putString("em_name", item.getNickname());
                bundle.putString("em_icon", item.getIcon_url());
                CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
            }
        });

        helper.tvName.setText(MyUtils.nullToEmpty(item.getNickname()));
        // Selected only when sex is exactly "2"; any other value, null included, leaves the icon
        // unselected.
        helper.tvSex.setSelected("2".equals(item.getSex()));

        String info = item.getUser_introduce();
        if (!StringUtils.isEmpty((CharSequence) info)) {
            helper.tvInfo.setText(info);
        } else {
            helper.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }

        // Only "1" shows the online label; every other value, null included, hides it with GONE so
        // it takes no space.
        if ("1".equals(item.getIs_online())) {
            helper.tvOnline.setVisibility(View.VISIBLE);
        } else {
            helper.tvOnline.setVisibility(View.GONE);
        }

        String city = item.getCity();
        if (!StringUtils.isEmpty((CharSequence) city)) {
            helper.tvCity.setText(city);
            helper.tvCity.setVisibility(View.VISIBLE);
        } else {
            // GONE on an empty city hides the view and removes its space; the text a recycled row
            // set earlier stays in place but is not seen.
            helper.tvCity.setVisibility(View.GONE);
        }

        CGlideUtils.loadAvatar(activity, item.getIcon_url(), helper.ivPhoto);

        CGlideUtils.loadBadge(activity, item.getExperience_img(), helper.ivMedal);


        helper.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String did = item.getCt_id();
                // A null id skips navigation, so the tap does nothing.
                if (did != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", did);
                }
            }
        });

    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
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
        public LinearLayout rlAll;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
