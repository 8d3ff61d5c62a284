/*
 * Supplies evaluation tags to a FlowLayout. It holds the list, reports its count and inflates one
 * view per tag that shows the model's comment. A tag is selectable only when the selectable flag
 * is on and the item is non-null.
 */
package com.alledex.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alledex.mine.R;
import com.alledex.mine.model.MInfoEvaluationModel;
import com.alledex.mine.widget.FlowLayout;

import java.util.List;

public class TagAdapter {
    
    public List<MInfoEvaluationModel> tags;
    public LayoutInflater inflater;
    public boolean selectable;
    
    public TagAdapter(FragmentActivity activity) {
        inflater = LayoutInflater.from(activity);
    }
    
    public int getTagCount() {
        // A list that was never set counts as zero tags, so the layout can draw nothing before
        // data arrives.
        return tags == null ? 0 : tags.size();
    }
    
    public MInfoEvaluationModel getTag(int position) {
        // Unlike getTagCount, this needs tags to be set and a position from 0 to size-1; otherwise
        // the call throws.
        return tags.get(position);
    }
    
    public View createTagView(FlowLayout parent, int position, MInfoEvaluationModel model) {
        // attachToRoot is false, so the view is only given the parent's layout params and the
        // caller must add it to the layout itself.
        View view = inflater.inflate(R.layout.item_tag_flow, parent, false);
        TextView tagText = view.findViewById(R.id.tv_tag_flow);
        // A null model leaves the tag text as the layout defines it.
        if (model != null) {
            tagText.setText(model.getComment());
        }
        return view;
    }
    
    public boolean isSelectable(int position, MInfoEvaluationModel item) {
        return selectable && item != null;
    }
    
    public void onTagSelected(int position, View view) {}
    
    public void setTags(List<MInfoEvaluationModel> tags) {
        this.tags = tags;
    }
    
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
    
    public interface OnDataChangedListener {}
    
    public void setOnDataChangedListener(OnDataChangedListener listener) {}
}
