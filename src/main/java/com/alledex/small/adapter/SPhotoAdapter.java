/*
 * Grid of photos that supports drag-to-reorder and an optional edit mode. A drag touches three
 * methods in order: rememberDragStart records the source position, moveItem moves the row on
 * screen while the drag runs, and moveDraggedItem moves the model in the data list at the drop. An
 * item whose isAdd is "1" is drawn as a cancel icon rather than as a photo. Taps go to the
 * SPhotoCallBack, either as a cancel or as the selected photo.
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
import com.alledex.small.port.SPhotoCallBack;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SPhotoAdapter extends BaseQuickAdapter<SPhotoModel, BaseViewHolder> {
    public FragmentActivity activity;

    /**
     * 编辑模式
     */
    public boolean editMode;
    /**
     * 回调接口
     */
    public SPhotoCallBack callBack;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public SPhotoAdapter(FragmentActivity activity) {
        super(R.layout.item_s_photo_adapter);
        this.activity = activity;
    }

    /**
     * The result is 1 only in edit mode and only for an in-range item whose isAdd is "1". Every
     * other case, including an exception, gives 0.
     */
    @Override
    public int getDefItemViewType(int position) {
        try {
            if (editMode) {
                List<SPhotoModel> photos = getData();
                if (position < photos.size()) {
                    SPhotoModel model = photos.get(position);
                    if (model != null && "1".equals(model.getIsAdd())) {
                        return 1;
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Set by rememberDragStart and read by moveDraggedItem, so a stale value remains if a drop
     * happens without a recorded start.
     */
    public int dragFromPosition;

    /**
     * Only notifies the view that a row moved. The data list stays unchanged until moveDraggedItem
     * runs.
     */
    public void moveItem(RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
        try {
            int fromPosition = fromViewHolder.getAbsoluteAdapterPosition();
            int toPosition = toViewHolder.getAbsoluteAdapterPosition();
            List<SPhotoModel> photos = getData();
            if (editMode) {
                if (photos.size() > 1) {
                    // In edit mode the last position can be neither source nor target. With 4
                    // items, only positions 0 to 2 can move, and nothing moves when there is 1
                    // item.
                    if (fromPosition < photos.size() - 1 && toPosition < photos.size() - 1) {
                        notifyItemMoved(fromPosition, toPosition);
                    }
                }
            } else {
                // Outside edit mode, any in-range pair moves.
                if (fromPosition < photos.size() && toPosition < photos.size()) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void moveDraggedItem(RecyclerView.ViewHolder targetViewHolder) {
        try {
            int toPosition = targetViewHolder.getAbsoluteAdapterPosition();
            List<SPhotoModel> photos = getData();
            // Worked example with data A,B,C,D, dragFromPosition 0 and toPosition 2. Removing A
            // gives B,C,D, and inserting it at 2 gives B,C,A,D. A position of -1 makes get()
            // throw, and the catch leaves the data as it was.
            if (dragFromPosition < photos.size() && toPosition < photos.size()) {
                SPhotoModel model = photos.get(dragFromPosition);
                photos.remove(dragFromPosition);
                // No notify call happens here, because moveItem already moved the rows on screen
                // during the drag.
                photos.add(toPosition, model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void rememberDragStart(RecyclerView.ViewHolder viewHolder) {
        try {
            dragFromPosition = viewHolder.getAbsoluteAdapterPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SPhotoModel photo) {
        ImageView ivNo = holder.getView(R.id.iv_no);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // For an add item the photo view is hidden and the cancel icon takes its place. Its tap
        // calls onPhotoCancel rather than onPhotoSelected.
        if ("1".equals(photo.getIsAdd())) {
            ivPhoto.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);

            ivNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPhotoCancel();
                    }
                }
            });
        } else {

            ivNo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);

            // The corner radius is 4 dp converted to pixels for the current screen density.
            CGlideUtils.loadRoundImage(activity, photo.getImg(), ivPhoto, SizeUtils.dp2px(4.0F));

            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's photo, so a recycled holder reports the
                    // item it currently shows.
                    if (callBack != null) {
                        callBack.onPhotoSelected(photo);
                    }
                }
            });
        }
    }

    public void setCallBack(SPhotoCallBack callBack) {
        this.callBack = callBack;
    }
}
