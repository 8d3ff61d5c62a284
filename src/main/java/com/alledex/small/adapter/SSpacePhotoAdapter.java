/*
 * Binds SPhotoModel items into a photo grid whose look depends on spaceType and on each item's
 * status and lock flags. In edit mode it tracks a multi-selection of ids, and it reorders items by
 * drag. With spaceType "1", status "1" or "3" overlays a review label; with spaceType "2", locked
 * items show a lock and a price, and their taps go to the callback's long-click method. A drag
 * needs startDrag first to record the source index, moveItems during the gesture to animate, and
 * moveItem at the end to apply the move to the data.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.small.R;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.port.SSpacePhotoCallBack;

import java.util.ArrayList;
import java.util.List;

public class SSpacePhotoAdapter extends BaseQuickAdapter<SPhotoModel, BaseViewHolder> implements LoadMoreModule {

    private FragmentActivity activity;
    private boolean editMode;
    /**
     * Ids chosen in edit mode. A toggle adds an id only when it is absent, so each id appears at
     * most once. The list survives rebinding and is what getSelectedIds hands out.
     */
    private List<String> selectedIds;
    /**
     * Source index set by startDrag and read by moveItem. It keeps its last value until another
     * drag starts in edit mode.
     */
    private int dragPosition;

    public SSpacePhotoAdapter(FragmentActivity ac) {
        super(R.layout.item_s_space_photo);
        this.activity = ac;
        selectedIds = new ArrayList<>();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SPhotoModel model) {
        ImageView ivPhoto = (ImageView) baseViewHolder.getView(R.id.iv_photo);
        ImageView ivPhotoClose = (ImageView) baseViewHolder.getView(R.id.iv_photo_close);
        ImageView ivBgPhotoLock = (ImageView) baseViewHolder.getView(R.id.iv_bg_photo_lock);
        ImageView ivPhotoLock = (ImageView) baseViewHolder.getView(R.id.iv_photo_lock);
        TextView tvPhotoLock = (TextView) baseViewHolder.getView(R.id.tv_photo_lock);
        TextView tvPhotoExamine = (TextView) baseViewHolder.getView(R.id.tv_photo_examine);

        // Read at bind time; both callbacks receive this value even if the row has moved since.
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock test runs before the edit-mode test, so a locked photo with spaceType
                // "2" reaches onSpacePhotoLongClick even in edit mode.
                if ("2".equals(spaceType) && "yes".equals(model.getLock())) {
                    //上锁，需要付费解锁
                    if (callBack != null) {
                        callBack.onSpacePhotoLongClick(model, position);
                    }
                } else {
                    if (editMode) {
                        // The close icon is shown only for rows bound in edit mode with edit
                        // "yes", so tapping the photo of a non-editable item changes nothing.
                        if (selectedIds != null && ivPhotoClose.getVisibility() == View.VISIBLE) {
                            if (selectedIds.size() > 0 && selectedIds.contains(model.getId())) {
                                selectedIds.remove(model.getId());
                                ivPhotoClose.setSelected(false);
                            } else {
                                selectedIds.add(model.getId());
                                ivPhotoClose.setSelected(true);
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onSpacePhotoClick(model, position);
                        }
                    }
                }
            }
        });

        // Same toggle as the photo tap, without the visibility check, because this view can only
        // be tapped while it is shown.
        ivPhotoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds != null) {
                    if (selectedIds.size() > 0 && selectedIds.contains(model.getId())) {
                        selectedIds.remove(model.getId());
                        ivPhotoClose.setSelected(false);
                    } else {
                        selectedIds.add(model.getId());
                        ivPhotoClose.setSelected(true);
                    }
                }
            }
        });

        // This test runs before the lock branch, and the lock branch applies only to spaceType
        // "2", so the two overlays never meet on one row.
        if ("1".equals(spaceType) && ("1".equals(model.getStatus()) || "3".equals(model.getStatus()))) {
            //审核中，和审核失败的
            ivBgPhotoLock.setVisibility(View.VISIBLE);
            ivPhotoLock.setVisibility(View.GONE);
            tvPhotoLock.setVisibility(View.GONE);
            tvPhotoExamine.setVisibility(View.VISIBLE);
            // Status "3" marks the label selected and uses one string; status "1" clears the
            // selection and uses the other.
            if ("3".equals(model.getStatus())) {
                tvPhotoExamine.setSelected(true);
                tvPhotoExamine.setText(getContext().getString(R.string.shenheshibai_fe3661a6546706d0d3754d2dc27322d2));
            } else {
                tvPhotoExamine.setSelected(false);
                tvPhotoExamine.setText(getContext().getString(R.string.shenhezhong_b720a69af2d95c318721642c713b1366));
            }
            CGlideUtils.loadRoundImage(activity, model.getImg(), ivPhoto, SizeUtils.dp2px(12));
        } else if ("2".equals(spaceType) && "yes".equals(model.getLock())) {
            //上锁，需要付费解锁
            ivBgPhotoLock.setVisibility(View.VISIBLE);
            ivPhotoLock.setVisibility(View.VISIBLE);
            tvPhotoExamine.setVisibility(View.GONE);
            // Example: price "30" shows "30" followed by the resource text; a null or empty price
            // hides the label.
            if (!StringUtils.isEmpty((CharSequence) model.getPrice())) {
                tvPhotoLock.setText(model.getPrice() + getContext().getString(R.string.zuanshijiesuo_7ce78f394552d2c8e1a8fe92e49d2f90));
                tvPhotoLock.setVisibility(View.VISIBLE);
            } else {
                tvPhotoLock.setVisibility(View.GONE);
            }
            // This is the only branch that loads the image without rounded corners.
            CGlideUtils.loadImage(activity, model.getImg(), ivPhoto);
        } else {
            //正常
            ivBgPhotoLock.setVisibility(View.GONE);
            ivPhotoLock.setVisibility(View.GONE);
            tvPhotoLock.setVisibility(View.GONE);
            tvPhotoExamine.setVisibility(View.GONE);
            CGlideUtils.loadRoundImage(activity, model.getImg(), ivPhoto, SizeUtils.dp2px(12));
        }

        if (editMode && "yes".equals(model.getEdit())) {
            // Restores the check state from selectedIds on every bind, because a recycled view may
            // still carry another item's state.
            ivPhotoClose.setSelected(selectedIds != null && selectedIds.size() > 0 && selectedIds.contains(model.getId()));
            ivPhotoClose.setVisibility(View.VISIBLE);
        } else {
            ivPhotoClose.setVisibility(View.GONE);
        }
    }

    public void clearSelected() {
        if (selectedIds != null) {
            selectedIds.clear();
        }
    }


    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller change the
     * selection.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * 只通知列表移动 item，不改动数据
     **/
    public void moveItems(RecyclerView.ViewHolder srcView, RecyclerView.ViewHolder targetView) {
        // Only tells RecyclerView to animate the move; the backing list stays as it is until
        // moveItem runs. Any exception is printed and swallowed.
        try {
            if (editMode) {
                int srcPosition = srcView.getAbsoluteAdapterPosition();
                int targetPosition = targetView.getAbsoluteAdapterPosition();
                List<SPhotoModel> listData = getData();
                if (srcPosition < listData.size() && targetPosition < listData.size()) {
                    notifyItemMoved(srcPosition, targetPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 记录被拖动的 item 的位置
     **/
    public void startDrag(RecyclerView.ViewHolder srcView) {
        try {
            if (editMode) {
                // Outside edit mode the previous value is left in place.
                dragPosition = srcView.getAbsoluteAdapterPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 把被拖动的 item 移到目标位置，更新数据
     **/
    public void moveItem(RecyclerView.ViewHolder targetView) {
        try {
            if (editMode) {
                int targetPosition = targetView.getAbsoluteAdapterPosition();
                List<SPhotoModel> listData = getData();
                // Both bounds are checked against the size before removal. Example: with list
                // [A,B,C], dragPosition 0 and target 2, remove(0) gives [B,C] and add(2, A) gives
                // [B,C,A]. Because dragPosition is an int, remove deletes by index. No notify call
                // is made here; the on-screen order comes from the earlier moveItems calls.
                if (dragPosition < listData.size() && targetPosition < listData.size()) {
                    SPhotoModel dragModel = listData.get(dragPosition);
                    listData.remove(dragPosition);
                    listData.add(targetPosition, dragModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String spaceType;

    /**
     * Only stored, so rows already bound keep their old close-icon state until they are rebound.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
    }

    /**
     * Read at bind time and at click time: "1" turns on the review overlay and "2" turns on the
     * lock handling.
     */
    public void setSpaceType(String type) {
        spaceType = type;
    }

    private SSpacePhotoCallBack callBack;

    public void setCallBack(SSpacePhotoCallBack callBack) {
        this.callBack = callBack;
    }

}
