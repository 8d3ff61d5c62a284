/*
 * Handles long-press drag reordering for a RecyclerView whose adapter is an SPhotoAdapter; swiping
 * is off. During a drag, onSelectedChanged lets the adapter remember the start holder, onMove
 * forwards every crossing of two holders to moveItem, and clearView passes the dropped holder to
 * moveDraggedItem after the gesture ends. View type 1 rows get no movement flags and stay put.
 */
package com.alledex.small.port;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.small.adapter.SPhotoAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public SPhotoAdapter adapter;

    public SimpleItemTouchHelperCallback(SPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 正在计算布局时不通知适配器
        if (!recyclerView.isComputingLayout()) {
            adapter.moveDraggedItem(viewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 类型为1的条目不可拖动
        if (viewHolder.getItemViewType() == 1) {
            return makeMovementFlags(0, 0);
        }
        // Up, down, left and right are all enabled, so a row may move in any direction across the
        // layout.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItem(viewHolder, target);
        // True signals that the move happened, so ItemTouchHelper continues the drag from the
        // target's position.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Left empty: swipe flags are 0 and isItemViewSwipeEnabled returns false.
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
        // The IDLE state arrives at drop with a null holder; only non-idle states, here only
        // drags, reach the adapter.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.rememberDragStart(viewHolder);
        }
    }
}
