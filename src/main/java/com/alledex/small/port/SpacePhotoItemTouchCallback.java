/*
 * Provides drag reordering for an SSpacePhotoAdapter list that can be switched on and off at
 * runtime through dragEnabled; swipe is never enabled. A drag notifies the adapter in order:
 * startDrag when a holder is picked up, moveItems for each pair crossed, and moveItem with the
 * dropped holder when the gesture clears. View type 1 rows cannot be dragged.
 */
package com.alledex.small.port;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.small.adapter.SSpacePhotoAdapter;

public class SpacePhotoItemTouchCallback extends ItemTouchHelper.Callback {
    public SSpacePhotoAdapter adapter;
    /**
     * Starts false, so long-press drag stays off until setDragEnabled(true) or a direct write to
     * this public field.
     */
    public boolean dragEnabled;

    public SpacePhotoItemTouchCallback(SSpacePhotoAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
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
        // All four directions are allowed, letting items travel sideways as well as vertically.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // ItemTouchHelper reads this on each long press, so a change to the flag applies from the
        // next press on.
        return dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItems(viewHolder, target);
        // Returning true confirms the move so ItemTouchHelper keeps following the holder at its
        // new position.
        return true;
    }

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
        // Drop delivers IDLE with a null holder, so only the start of a drag is passed to
        // startDrag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.startDrag(viewHolder);
        }
    }
}
