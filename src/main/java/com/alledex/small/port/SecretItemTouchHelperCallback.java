/*
 * Drives long-press drag reordering for a RecyclerView backed by SSecretPhotoAdapter, with swiping
 * turned off. A drag reaches the adapter in three steps: onSelectedChanged reports the holder
 * being picked up, onMove passes each pair of holders as the finger crosses items, and clearView
 * hands over the dropped holder once the gesture ends. Rows of view type 1 never move.
 */
package com.alledex.small.port;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.small.adapter.SSecretPhotoAdapter;

public class SecretItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public SSecretPhotoAdapter adapter;

    public SecretItemTouchHelperCallback(SSecretPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 正在计算布局时不通知适配器
        if (!recyclerView.isComputingLayout()) {
            adapter.moveItem(viewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 类型为1的条目不可拖动
        if (viewHolder.getItemViewType() == 1) {
            return makeMovementFlags(0, 0);
        }
        // All four directions are allowed, so items can be dragged sideways as well as up and
        // down.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.swapItems(viewHolder, target);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged holder from its new slot.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Not expected to run, because swipe flags are 0 and swiping is disabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On release the state becomes IDLE with a null holder, so this check keeps the adapter
        // from treating that as a drag start.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.recordDragPosition(viewHolder);
        }
    }
}
