/*
 * Builds its children from a TagAdapter. setAdapter clears the current views and then asks the
 * adapter for one view per tag, in tag order. Only tags the adapter marks selectable get a click
 * listener. On a tap the listener flips the view's selected state and passes the position and the
 * view back to the adapter.
 */
package com.alledex.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alledex.mine.adapter.TagAdapter;
import com.alledex.mine.model.MInfoEvaluationModel;

/**
 * A FlowLayout filled from a TagAdapter: one view per tag. Selectable tags toggle their selected
 * state on a tap and report it to the adapter.
 */
public class TagFlowLayout extends FlowLayout {
    public TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Each call rebuilds all the tag views, and a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getTagCount(); i++) {
            // The index is copied into a final local because the click listener needs it.
            final int position = i;
            MInfoEvaluationModel model = adapter.getTag(i);
            final View tagView = adapter.createTagView(this, i, model);
            if (adapter.isSelectable(i, model)) {
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is flipped first, so onTagSelected reads the new value from
                        // tagView.isSelected().
                        tagView.setSelected(!tagView.isSelected());
                        TagFlowLayout.this.adapter.onTagSelected(position, tagView);
                    }
                });
            }
            addView(tagView);
        }
    }

    public TagAdapter getAdapter() {
        return adapter;
    }
}
