/*
 * Shows SPhotoModel photos as rounded images with close buttons, plus a placeholder entry marked
 * by isAdd "1", and reports taps to an SSecretPhotoCallBack. In edit mode, getDefItemViewType
 * gives the placeholder type 1 and photos type 0. Dragging works in steps: recordDragPosition
 * stores the start position, swapItems animates the move through notifyItemMoved, and moveItem
 * reorders the backing list from the stored position to the target's. All three drag methods catch
 * and print any exception, so a failed step leaves the data unchanged rather than crashing.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.small.R;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.port.SSecretPhotoCallBack;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SSecretPhotoAdapter extends BaseQuickAdapter<SPhotoModel, BaseViewHolder> {

    public SSecretPhotoCallBack callBack;
    /**
     * Adapter position captured by recordDragPosition; moveItem uses it as the source index, so it
     * must be recorded before moveItem is called.
     */
    public int dragPosition;
    /**
     * When true, the placeholder gets its own view type and the last position is kept out of
     * swaps.
     */
    public boolean editMode;
    public FragmentActivity activity;

    public SSecretPhotoAdapter(FragmentActivity activity) {
        super(R.layout.item_s_secret_photo);
        this.activity = activity;
    }

    @Override
    public int getDefItemViewType(int position) {
        try {
            // Outside edit mode, and for positions past the data or null items, the type falls
            // through to 0.
            if (editMode) {
                List<SPhotoModel> data = getData();
                if (position < data.size()) {
                    SPhotoModel item = data.get(position);
                    if (item != null) {
                        // Example: in edit mode, an item with isAdd "1" returns 1 and any other
                        // item returns 0.
                        if ("1".equals(item.getIsAdd())) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 记录拖动的位置
     */
    public void recordDragPosition(RecyclerView.ViewHolder source) {
        try {
            // Stores where a drag starts; moveItem later moves the item from this position.
            dragPosition = source.getAbsoluteAdapterPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移动操作
     */
    public void moveItem(RecyclerView.ViewHolder target) {
        try {
            int toPosition = target.getAbsoluteAdapterPosition();
            List<SPhotoModel> data = getData();
            // Both indexes must lie below the list size, otherwise nothing moves. Example: with
            // five items, dragPosition 1 and toPosition 3 remove the item at 1 and reinsert it at
            // 3, so the items that were at 2 and 3 end up at 1 and 2. A position of -1 passes this
            // check but makes get throw, and the catch absorbs that.
            if (dragPosition < data.size() && toPosition < data.size()) {
                SPhotoModel item = data.get(dragPosition);
                data.remove(item);
                data.add(toPosition, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SPhotoModel s) {
        ImageView ivNo = (ImageView) holder.getView(R.id.iv_no);
        ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
        ImageView ivPhotoClose = (ImageView) holder.getView(R.id.iv_photo_close);

        // Placeholder rows show only iv_no, whose tap calls onSecretCancel; photo rows hide it and
        // show the image and close button. Every visibility is set in both branches because views
        // are reused.
        if ("1".equals(s.getIsAdd())) {
            ivPhoto.setVisibility(View.GONE);
            ivPhotoClose.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);
            ivNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onSecretCancel();
                    }
                }
            });
        } else {
            ivNo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            ivPhotoClose.setVisibility(View.VISIBLE);
            // Loads the image with corners rounded by 4dp converted to pixels.
            CGlideUtils.loadRoundImage(activity, s.getImg(), ivPhoto, SizeUtils.dp2px(4.0F));
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // The position is read at tap time rather than bind time, so it reflects
                        // any moves made since binding.
                        int position = holder.getAbsoluteAdapterPosition();
                        callBack.onSecretPhotoClick(s, position);
                    }
                }
            });

            ivPhotoClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        int position = holder.getAbsoluteAdapterPosition();
                        // The close icon reports through onSecretPhotoLongClick with the item and
                        // its current position.
                        callBack.onSecretPhotoLongClick(s, position);
                    }
                }
            });
        }
    }

    /**
     * 交换
     */
    public void swapItems(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        try {
            int sourcePos = source.getAbsoluteAdapterPosition();
            int targetPos = target.getAbsoluteAdapterPosition();
            List<SPhotoModel> data = getData();
            // Edit mode needs at least two items and keeps the last position out of swaps.
            // Example: with 4 items, only positions 0 to 2 can swap.
            if (editMode) {
                if (data.size() > 1) {
                    if (sourcePos < data.size() - 1 && targetPos < data.size() - 1) {
                        // Only notifies the move for animation; the list order itself is changed
                        // by moveItem.
                        notifyItemMoved(sourcePos, targetPos);
                    }
                }
            } else {
                if (sourcePos < data.size() && targetPos < data.size()) {
                    notifyItemMoved(sourcePos, targetPos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCallBack(SSecretPhotoCallBack callBack) {
        this.callBack = callBack;
    }

}
