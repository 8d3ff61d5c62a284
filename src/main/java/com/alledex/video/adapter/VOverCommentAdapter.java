/*
 * Shows comment rows as text and marks as selected those whose id is in selectedIds. A selected
 * row has no click listener. An unselected row forwards its model to callBack when tapped. Callers
 * can swap or read the id list and the callback through the setters and getter. Selection changes
 * appear only when rows are bound again.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VOverCommentModel;
import com.alledex.video.port.VCommentCallBack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VOverCommentAdapter extends BaseQuickAdapter<VOverCommentModel, VOverCommentAdapter.VH> {

    /**
     * Holds the ids of selected comments. It may be replaced by setSelectedIds, including with
     * null, which convert treats the same as an empty list.
     */
    public List<String> selectedIds = new ArrayList<>();

    public VCommentCallBack callBack;

    public VOverCommentAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_comment);
    }

    @Override
    public void convert(@NotNull VH holder, VOverCommentModel model) {
        holder.tvInfo.setText(MyUtils.nullToEmpty(model.getComment()));
        // Example: with selectedIds = ["5"], a model with id "5" becomes selected and not
        // clickable. An id "7" goes to the inner else branch and stays clickable. A null or empty
        // list takes the outer else, leaving every row unselected.
        if (selectedIds != null && selectedIds.size() > 0) {
            if (selectedIds.contains(model.getId())) {
                holder.tvInfo.setSelected(true);
                // a recycled holder may still carry the listener of another item
                holder.tvInfo.setOnClickListener(null);
            } else {
                holder.tvInfo.setSelected(false);
                holder.tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // callBack is read at click time, so a callback set after binding still
                        // receives clicks.
                        if (null != callBack) {
                            callBack.onCommentClick(model);
                        }
                    }
                });
            }
        } else {
            holder.tvInfo.setSelected(false);
            holder.tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != callBack) {
                        callBack.onCommentClick(model);
                    }
                }
            });
        }
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.tv_info)
        public TextView tvInfo;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Returns the live list, so changes made through it affect the next bind.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Swaps only the reference and triggers no redraw, so visible rows keep their old state until
     * rebound.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setCallBack(VCommentCallBack callBack) {
        this.callBack = callBack;
    }
}
