/*
 * Renders a list of user rows, each with avatar, name, sex marker, introduction, online badge,
 * city and badge image, through BaseQuickAdapter with load-more support. convert fills one
 * recycled row per CUserModel. Tapping the avatar routes to a user info page with the user's
 * ct_id. In mode "1" a follow button is shown whose label and click action depend on the item's
 * state, and its clicks go to the MAttentionCallBack. setMode and setCallBack should be called
 * before rows bind, since convert reads mode while binding and the click listeners read callBack.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.port.MAttentionCallBack;

public class MAttentionAdapter extends BaseQuickAdapter<CUserModel, BaseViewHolder>implements LoadMoreModule {

    public FragmentActivity activity;
    public MAttentionCallBack callBack;
    /**
     * Only the value "1" shows the follow button; null or any other value hides it on every row.
     */
    public String mode;
    public MAttentionAdapter(FragmentActivity activity) {
        super(R.layout.item_m_attention);
        this.activity = activity;
    }

    public void setCallBack(MAttentionCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }



    @Override
    public void convert(@NonNull BaseViewHolder holder, CUserModel item) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each convert, so a recycled row routes with the
                // ct_id of the user last bound to it.
                if(item!=null){
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity","infoId",item.getCt_id());
                }
            }
        });

        if("1".equals(mode)){
            holder.setVisible(R.id.tv_go,true);
            TextView tvGo = holder.getView(R.id.tv_go);
            // States "1" and "2" both send "5" to the callback and differ only in label, with the
            // button unselected. Any other state, including null, selects the button and sends "0"
            // instead.
            if("1".equals(item.getState())){
                holder.setText(R.id.tv_go,getContext().getString(R.string.huxiangguanzhu_4856be9627956d34cea5aae635499fa2));
                tvGo.setSelected(false);
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack!=null){
                            callBack.onAttention(item.getCt_id(), "5");
                        }
                    }
                });
            }else if("2".equals(item.getState())){
                tvGo.setText(getContext().getString(R.string.yiguanzhu_f4f38064f7a6021b1c199b3e80da5375));
                tvGo.setSelected(false);
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack!=null){
                            callBack.onAttention(item.getCt_id(), "5");
                        }
                    }
                });
            }else {
                tvGo.setText(getContext().getString(R.string.guanzhuta_c11b11ec21feb3f68f5bdd70a52d26ea));
                tvGo.setSelected(true);
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack!=null){
                            callBack.onAttention(item.getCt_id(), "0");
                        }
                    }
                });
            }
        }else {
            // setGone takes the button out of the layout, so a row recycled from a mode "1"
            // binding does not keep a visible button.
            holder.setGone(R.id.tv_go,true);
        }

        holder.setText(R.id.tv_name, MyUtils.nullToEmpty(item.getNickname()));
        ImageView ivSex = holder.getView(R.id.tv_sex);
        // Only sex "2" selects the marker; null and every other value leave it unselected.
        ivSex.setSelected("2".equals(item.getSex()));

        String userIntroduce = item.getUser_introduce();
        // A null or empty introduction falls back to a fixed string resource, so both branches set
        // text and a recycled row never keeps the previous user's introduction.
        if(!StringUtils.isEmpty(userIntroduce)){
            holder.setText(R.id.tv_info,userIntroduce);
        }else {
            holder.setText(R.id.tv_info,getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }

        //个人在线状态 1：在线
        String online ="1";
        // Comparing from the constant side means a null is_online gives false and hides the badge
        // instead of throwing.
        if(online.equals(item.getIs_online())){
            holder.setVisible(R.id.tv_online,true);
        }else {
            holder.setGone(R.id.tv_online, true);
        }

        String city = item.getCity();
        if(!StringUtils.isEmpty(city)){
            holder.setText(R.id.tv_city,city);
            holder.setVisible(R.id.tv_city,true);
        }else {
            holder.setGone(R.id.tv_city,true);
        }

        //头像
        CGlideUtils.loadPhoto( activity,item.getIcon_url(), ivPhoto);
        ImageView ivMedal = holder.getView(R.id.iv_medal);

        //徽章
        CGlideUtils.loadImage( activity,item.getExperience_img(), ivMedal);

    }
}
