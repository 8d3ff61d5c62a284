/*
 * Shows medal slots; tapping a slot opens MMedalWoreActivity with toCtId, the slot position as
 * text, and the slot's current medal id when it has one. VH fills its view fields through
 * ButterKnife in its constructor, so they are ready before convert runs. toCtId is read when the
 * tap happens, so a later setToCtId affects rows that are already bound.
 */
package com.alledex.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.activity.MMedalWoreActivity;
import com.alledex.mine.model.MInfoMedalModel;

import org.jetbrains.annotations.NotNull;

/**
 * 勋章装饰
 */
public class MMedalWoreAdapter extends BaseQuickAdapter<MInfoMedalModel, MMedalWoreAdapter.VH> {
    public FragmentActivity activity;
    public String toCtId;

    public MMedalWoreAdapter(FragmentActivity activity) {
        super(R.layout.item_m_medal_wore);
        this.activity = activity;

    }

    @Override
    public void convert(@NotNull VH holder, MInfoMedalModel model) {
        // Taken at bind time and sent as a string, for example position 2 becomes "2".
        final int position = holder.getAdapterPosition();
        holder.flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MMedalWoreActivity.class);
                intent.putExtra("to_ct_id", toCtId);
                intent.putExtra("mPosition", position + "");
                // The slot's current medal, when it has one, starts selected.
                if (!StringUtils.isEmpty(model.getMedal_id())) {
                    intent.putExtra("selectOld", model.getMedal_id());
                }

                activity.startActivity(intent);
            }
        });
        String img = model.getImg();
        // A null or empty image skips the load and clears whatever the recycled ImageView showed
        // last.
        if (!StringUtils.isEmpty(img)) {
            CGlideUtils.loadImage(activity, img, holder.ivMedal);
        } else {
            holder.ivMedal.setImageDrawable(null);
        }
    }

    public void setToCtId(String toCtId) {
        this.toCtId = toCtId;
    }

    /**
     * Inner class whose two view fields ButterKnife assigns from R.id.iv_medal and R.id.fl_all
     * during construction.
     */
    public class VH extends BaseViewHolder {

        @BindView(R.id.iv_medal)
        public ImageView ivMedal;
        @BindView(R.id.fl_all)
        public FrameLayout flAll;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
