/*
 * Renders a grid of gifts with an image, a name, a price and, in one display mode, a quantity. The
 * gift whose id equals selectedGiftId is marked selected and plays a scale animation. A tap does
 * not change the selection here. It posts an MGiftEvent with the gift and the current displayMode
 * through CEventUtils, and the listener must call setSelectedGiftId and refresh the list for the
 * highlight to move.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MGiftEvent;
import com.alledex.mine.model.VGiftModel;

import org.jetbrains.annotations.NotNull;

public class VGiftAdapter extends BaseQuickAdapter<VGiftModel, VGiftAdapter.VH> {
    
    /**
     * Also copied into each click event as its count, and only the value 2 turns on the quantity
     * label.
     */
    public int displayMode; //为 2 时显示礼物数量
    /**
     * Compared against each item's gift_id, and null means no gift is highlighted.
     */
    public String selectedGiftId;
    
    public FragmentActivity activity;
    
    public VGiftAdapter(FragmentActivity activity) {
        super(R.layout.item_v_gift);
        this.activity = activity;
        CUserModel user = CMMKVUtils.getUser();
        if (user != null) {
            final String identity = user.getIdentity();
            "55".equals(identity);
        }
    }
    
    @Override
    public void convert(@NotNull VH vh, VGiftModel item) {
        
        vh.rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MGiftEvent model = new MGiftEvent();
                // The event's count field gets displayMode, so a tap while the mode is 2 posts a
                // count of 2 along with the gift.
                model.setCount(displayMode);
                model.setGift(item);
                CEventUtils.post(model);
            }
        });
        // With no selection set, every row takes the else branch.
        if (selectedGiftId != null && selectedGiftId.equals(item.getGift_id())) {
            //控制礼物选中状态
            vh.rlGift.setSelected(true);
            // The animation starts again on each bind of the selected row, so any refresh replays
            // it.
            Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.dialog_gift_select);
            vh.ivGift.startAnimation(scaleAnimation);
        } else {
            vh.rlGift.setSelected(false);
            vh.tvIntegral.setVisibility(View.GONE);
        }
        vh.tvName.setText(MyUtils.nullToEmpty(item.getGift_name()));
        // A missing price hides the diamond label with INVISIBLE rather than GONE, which keeps its
        // space so rows stay aligned.
        if (!StringUtils.isEmpty(item.getPrice())) {
            vh.tvDiamond.setText(item.getPrice());
            vh.tvDiamond.setVisibility(View.VISIBLE);
        } else {
            vh.tvDiamond.setVisibility(View.INVISIBLE);
        }
        
        // For example, with displayMode 2 and a quantity of "5" the label shows 5; in any other
        // mode the label is removed from the layout.
        if (displayMode == 2) {
            //显示礼物数量
            vh.tvNum.setText(MyUtils.nullToEmpty(item.getQuantity()));
            vh.tvNum.setVisibility(View.VISIBLE);
        } else {
            vh.tvNum.setVisibility(View.GONE);
        }
        CGlideUtils.loadImage(activity, item.getGift_img(), vh.ivGift);
    }
    
    /**
     * Inner holder that ButterKnife binds in its constructor using the R2 ids.
     */
    public class VH extends BaseViewHolder {
        
        @BindView(R2.id.rl_gift)
        public RelativeLayout rlGift;
        @BindView(R2.id.iv_gift)
        public ImageView ivGift;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.tv_diamond)
        public TextView tvDiamond;
        @BindView(R2.id.tv_integral)
        public TextView tvIntegral;
        @BindView(R2.id.tv_num)
        public TextView tvNum;
        
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    
    public void setSelectedGiftId(String selectedGiftId) {
        this.selectedGiftId = selectedGiftId;
    }
    
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
    
    public void onGiftIdChanged(String newId) {
    
    }
}
