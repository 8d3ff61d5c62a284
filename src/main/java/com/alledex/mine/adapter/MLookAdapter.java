/*
 * A plain RecyclerView adapter that shows one image for each string in list, using the
 * ItemMLookBinding view binding. The list may be null: getItemCount then reports 0, so no rows are
 * bound. The constructor keeps the caller's list reference, so changes to that list only show
 * after the adapter is notified.
 */
package com.alledex.mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.databinding.ItemMLookBinding;

import java.util.List;

public class MLookAdapter extends RecyclerView.Adapter<MLookAdapter.ViewHolder> {


    public List<String> list;
    public FragmentActivity activity;

    public MLookAdapter(FragmentActivity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception during the load is caught and printed, so a bad entry leaves the image
        // unchanged instead of ending the bind with an error.
        try {
            CGlideUtils.loadImage(activity, list.get(position), holder.binding.ivPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row view itself.
        ItemMLookBinding binding = ItemMLookBinding.inflate(LayoutInflater.from(activity), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemMLookBinding binding;

        public ViewHolder(ItemMLookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
