/*
 * Shows medals in rows of item_m_info_medal and, when mode is "1", lets the user pick one. In that
 * mode, a medal with is_get "2" that is not the highlighted one shows a tag and takes no clicks.
 * Other medals get a click that reports the medal id, or null to deselect, through
 * guardTimeCallBack. They also show a check when their id equals selectedMedalId. In any other
 * mode both overlays are hidden. The setters only store values, so rows change only when they are
 * bound again.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MInfoMedalModel;
import com.alledex.mine.port.MGuardTimeCallBack;

import org.jetbrains.annotations.NotNull;

public class MInfoMedalAdapter extends BaseQuickAdapter<MInfoMedalModel, MInfoMedalAdapter.VH> {
    public FragmentActivity activity;
    public String mode;
    public MGuardTimeCallBack guardTimeCallBack;
    public String highlightMedalId;//高亮的勋章显示

    public void setHighlightMedalId(String highlightMedalId) {
        this.highlightMedalId = highlightMedalId;
    }

    public void setSelectedMedalId(String selectedMedalId) {
        this.selectedMedalId = selectedMedalId;
    }

    public String selectedMedalId;

    public MInfoMedalAdapter(FragmentActivity activity) {
        super(R.layout.item_m_info_medal);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH vh, MInfoMedalModel model) {
        // Example in mode "1": a medal with is_get "2" whose id differs from highlightMedalId
        // takes the early return below. The same medal with is_get "1", or with its id
        // highlighted, goes on to the selectable path.
        if ("1".equals(mode)) {
            if ("2".equals(model.getIs_get())) {
                if (highlightMedalId == null || !highlightMedalId.equals(model.getMedal_id())) {

                    vh.ivSelect.setVisibility(View.GONE);
                    vh.ivTag.setVisibility(View.VISIBLE);
                    // The listener is removed because the holder may be reused from a selectable
                    // row. The image is loaded here because the return skips the load at the end.
                    vh.ivMedal.setOnClickListener(null);
                    CGlideUtils.loadImage(activity, model.getImg(), vh.ivMedal);
                    return;
                }
            }
            vh.ivTag.setVisibility(View.GONE);
            // selectedMedalId is read at tap time: tapping the selected medal passes null, and
            // tapping any other passes its id. This adapter never changes selectedMedalId itself.
            // The check moves only after setSelectedMedalId is called and the rows rebind.
            vh.ivMedal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (guardTimeCallBack != null) {
                        if (selectedMedalId != null && selectedMedalId.equals(model.getMedal_id())) {
                            guardTimeCallBack.onResult(null);
                        } else {
                            guardTimeCallBack.onResult(model.getMedal_id());
                        }
                    }
                }
            });

            // The check icon is set in both cases, so a reused row does not keep an earlier check.
            if (selectedMedalId == null || !selectedMedalId.equals(model.getMedal_id())) {
                vh.ivSelect.setVisibility(View.GONE);
            } else {
                vh.ivSelect.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside mode "1", both overlays are hidden and only the image below is set.
            vh.ivSelect.setVisibility(View.GONE);
            vh.ivTag.setVisibility(View.GONE);
        }

        CGlideUtils.loadImage(activity, model.getImg(), vh.ivMedal);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setGuardTimeCallBack(MGuardTimeCallBack guardTimeCallBack) {
        this.guardTimeCallBack = guardTimeCallBack;
    }


    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_medal)
        public ImageView ivMedal;
        @BindView(R2.id.iv_tag)
        public ImageView ivTag;
        @BindView(R2.id.iv_select)
        public ImageView ivSelect;


        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
