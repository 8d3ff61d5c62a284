/*
 * Binds SPlayModel items into a video grid showing each item's cover. Depending on spaceType and
 * on the item's status and lock flags, a row shows a review label, a lock with a price, or a plain
 * play icon. In edit mode it keeps a toggled set of selected ids. Drag reordering runs in three
 * steps: startDrag records the source index, moveItems animates during the gesture, and moveItem
 * applies the move to the data list. Taps on locked items with spaceType "2" go to the callback's
 * long-click method, and other taps outside edit mode go to its click method.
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
import com.alledex.common.model.CVideoInfoModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.small.R;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.port.SSpaceVideoCallBack;

import java.util.ArrayList;
import java.util.List;

public class SSpaceVideoAdapter extends BaseQuickAdapter<SPlayModel, BaseViewHolder> implements LoadMoreModule {

    private FragmentActivity activity;
    private boolean editMode;
    /**
     * Ids chosen in edit mode. They are added only when absent, so there are no duplicates, and
     * they survive rebinding until clearSelected.
     */
    private List<String> selectedIds;
    /**
     * Set by startDrag and read by moveItem, so moveItem depends on a prior startDrag in edit
     * mode.
     */
    private int dragPosition;

    public SSpaceVideoAdapter(FragmentActivity ac) {
        super(R.layout.item_s_space_video);
        this.activity = ac;
        selectedIds = new ArrayList<>();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SPlayModel model) {
        ImageView ivVideoPhoto = (ImageView) baseViewHolder.getView(R.id.iv_video_photo);
        ImageView ivVideoClose = (ImageView) baseViewHolder.getView(R.id.iv_video_close);
        ImageView ivVideoPlay = (ImageView) baseViewHolder.getView(R.id.iv_video_play);
        ImageView ivBgVideoLock = (ImageView) baseViewHolder.getView(R.id.iv_bg_video_lock);
        TextView tvVideoLock = (TextView) baseViewHolder.getView(R.id.tv_video_lock);
        TextView tvVideoExamine = (TextView) baseViewHolder.getView(R.id.tv_video_examine);

        // Read once at bind time; the callbacks receive this value, not the row's position at
        // click time.
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        ivVideoPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock check comes first, so a locked video with spaceType "2" goes to
                // onSpaceVideoLongClick even in edit mode.
                if ("2".equals(spaceType) && "yes".equals(model.getLock())) {
                    //上锁，需要付费解锁
                    if (callBack != null) {
                        callBack.onSpaceVideoLongClick(model, position);
                    }
                } else {
                    if (editMode) {
                        // The close icon is visible only on editable rows in edit mode, so this
                        // toggle skips items whose edit flag is not "yes".
                        if (selectedIds != null && ivVideoClose.getVisibility() == View.VISIBLE) {
                            if (selectedIds.size() > 0 && selectedIds.contains(model.getId())) {
                                selectedIds.remove(model.getId());
                                ivVideoClose.setSelected(false);
                            } else {
                                selectedIds.add(model.getId());
                                ivVideoClose.setSelected(true);
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onSpaceVideoClick(model, position);
                        }
                    }
                }
            }
        });

        // Same toggle as the cover tap, without the visibility check, since this view can only be
        // tapped while it is shown.
        ivVideoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds != null) {
                    if (selectedIds.size() > 0 && selectedIds.contains(model.getId())) {
                        selectedIds.remove(model.getId());
                        ivVideoClose.setSelected(false);
                    } else {
                        selectedIds.add(model.getId());
                        ivVideoClose.setSelected(true);
                    }
                }
            }
        });

        //视频
        CVideoInfoModel vInfo = model.getVideo_info();
        // Without video info or a cover, the row falls back to the plain look with an empty image,
        // whatever its status or lock.
        if (vInfo != null && vInfo.getCover() != null) {
            // With spaceType "1", status "2" or "3" gets the review overlay and hides the play
            // icon; here the statuses checked differ from those in the photo adapter.
            if ("1".equals(spaceType) && ("2".equals(model.getStatus()) || "3".equals(model.getStatus()))) {
                //审核中，和审核失败的
                ivBgVideoLock.setVisibility(View.VISIBLE);
                tvVideoLock.setVisibility(View.GONE);
                ivVideoPlay.setVisibility(View.GONE);
                tvVideoExamine.setVisibility(View.VISIBLE);
                // Status "3" marks the label selected and uses one string resource; status "2"
                // clears it and uses the other.
                if ("3".equals(model.getStatus())) {
                    tvVideoExamine.setSelected(true);
                    tvVideoExamine.setText(getContext().getString(R.string.shenheshibai_fe3661a6546706d0d3754d2dc27322d2));
                } else {
                    tvVideoExamine.setSelected(false);
                    tvVideoExamine.setText(getContext().getString(R.string.shenhezhong_b720a69af2d95c318721642c713b1366));
                }
                CGlideUtils.loadRoundImage(activity, vInfo.getCover(), ivVideoPhoto, SizeUtils.dp2px(12));
            } else if ("2".equals(spaceType) && "yes".equals(model.getLock())) {
                //上锁，需要付费解锁
                ivBgVideoLock.setVisibility(View.VISIBLE);
                // The play icon's selected state is what separates the locked look from the plain
                // one, where it is cleared.
                ivVideoPlay.setSelected(true);
                ivVideoPlay.setVisibility(View.VISIBLE);
                tvVideoExamine.setVisibility(View.GONE);
                // Example: price "50" shows "50" followed by the resource text; a null or empty
                // price hides the label.
                if (!StringUtils.isEmpty((CharSequence) model.getPrice())) {
                    tvVideoLock.setText(model.getPrice() + getContext().getString(R.string.zuanshijiesuo_7ce78f394552d2c8e1a8fe92e49d2f90));
                    tvVideoLock.setVisibility(View.VISIBLE);
                } else {
                    tvVideoLock.setVisibility(View.GONE);
                }
                // This is the only branch that loads the cover without rounded corners.
                CGlideUtils.loadImage(activity, vInfo.getCover(), ivVideoPhoto);
            } else {
                //正常
                ivBgVideoLock.setVisibility(View.GONE);
                tvVideoLock.setVisibility(View.GONE);
                ivVideoPlay.setSelected(false);
                ivVideoPlay.setVisibility(View.VISIBLE);
                tvVideoExamine.setVisibility(View.GONE);
                CGlideUtils.loadRoundImage(activity, vInfo.getCover(), ivVideoPhoto, SizeUtils.dp2px(12));
            }
        }else {
            //正常
            ivBgVideoLock.setVisibility(View.GONE);
            tvVideoLock.setVisibility(View.GONE);
            ivVideoPlay.setSelected(false);
            ivVideoPlay.setVisibility(View.VISIBLE);
            tvVideoExamine.setVisibility(View.GONE);
            // Clearing the drawable keeps a recycled view from showing a previous item's cover.
            ivVideoPhoto.setImageDrawable(null);
        }

        if (editMode && "yes".equals(model.getEdit())) {
            // Recomputed on each bind so that recycled rows reflect this item's membership in
            // selectedIds.
            ivVideoClose.setSelected(selectedIds != null && selectedIds.size() > 0 && selectedIds.contains(model.getId()));
            ivVideoClose.setVisibility(View.VISIBLE);
        } else {
            ivVideoClose.setVisibility(View.GONE);
        }
    }

    public void clearSelected() {
        if (selectedIds != null) {
            selectedIds.clear();
        }
    }


    /**
     * Returns the live list, so callers see later toggles and can change the selection through it.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * 只通知列表移动 item，不改动数据
     **/
    public void moveItems(RecyclerView.ViewHolder srcView, RecyclerView.ViewHolder targetView) {
        // Notifies the move only; the data list is reordered later by moveItem. Exceptions are
        // printed and swallowed.
        try {
            if (editMode) {
                int srcPosition = srcView.getAbsoluteAdapterPosition();
                int targetPosition = targetView.getAbsoluteAdapterPosition();
                List<SPlayModel> listData = getData();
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
                // Outside edit mode the previous dragPosition stays in place.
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
                List<SPlayModel> listData = getData();
                // Example: with list [A,B,C,D], dragPosition 3 and target 1, remove(3) gives
                // [A,B,C] and add(1, D) gives [A,D,B,C]. remove takes the int index, not the
                // object. No notify call is made, because moveItems has already animated the rows.
                if (dragPosition < listData.size() && targetPosition < listData.size()) {
                    SPlayModel dragModel = listData.get(dragPosition);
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
     * Only stored; visible rows pick up the new mode when they are rebound.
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

    private SSpaceVideoCallBack callBack;

    public void setCallBack(SSpaceVideoCallBack callBack) {
        this.callBack = callBack;
    }

}
