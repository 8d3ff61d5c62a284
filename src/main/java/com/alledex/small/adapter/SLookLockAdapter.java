/*
 * Shows a list of photos. A photo flagged as locked is drawn through a locked-image loader and
 * covered by a lock overlay with a price label, and tapping the overlay opens the VIP screen. The
 * allUnlocked flag and the list position can both lift the lock. The list passed to the
 * constructor is the one the adapter reads, replaces items in and returns.
 */
package com.alledex.small.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.small.R;
import com.alledex.small.databinding.ItemSLookLockBinding;
import com.alledex.small.model.SPhotoModel;

import java.util.List;

public class SLookLockAdapter extends RecyclerView.Adapter<SLookLockAdapter.LockViewHolder> {
    public FragmentActivity activity;
    public List<SPhotoModel> photos;
    /**
     * When true, no row shows the lock, whatever its model says. Existing rows redraw with the new
     * value only after a notify call, because setAllUnlocked does not notify.
     */
    public boolean allUnlocked;

    public SLookLockAdapter(FragmentActivity activity, List<SPhotoModel> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    public void setAllUnlocked(boolean allUnlocked) {
        this.allUnlocked = allUnlocked;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (photos != null) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LockViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, leaving the row with whatever it
        // held before.
        try {
            SPhotoModel model = photos.get(position);
            if (model != null) {
                // A row is locked only when its lock value is exactly "yes", allUnlocked is false
                // and it is not the first row. For example, a list of three "yes" photos shows
                // position 0 open and positions 1 and 2 locked.
                if ("yes".equals(model.getLock()) && !allUnlocked && position != 0) {
                    holder.binding.vSecretLock.setVisibility(View.VISIBLE);
                    holder.binding.ivSecretLock.setVisibility(View.VISIBLE);
                    holder.binding.vSecretLock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CRouterUtils.navigate("/mine/activity/MVipActivity");
                        }
                    });
                    // With an empty price the label is cleared so a recycled holder does not keep
                    // its earlier text.
                    if (!StringUtils.isEmpty(model.getPrice())) {
                        // The price text is followed by a string resource.
                        holder.binding.tvSecretLock.setText(model.getPrice() + activity.getString(R.string.zuanshijiesuokansimi_a7ffcb5bf0ddcf893b6e72bdc1b3b014));
                    } else {
                        holder.binding.tvSecretLock.setText("");
                    }
                    CGlideUtils.loadLockedImage(activity, model.getImg(), holder.binding.ivPhoto);
                } else {
                    // Both overlay views are hidden in this branch, so a holder recycled from a
                    // locked row does not keep its lock.
                    holder.binding.vSecretLock.setVisibility(View.GONE);
                    holder.binding.ivSecretLock.setVisibility(View.GONE);
                    CGlideUtils.loadImage(activity, model.getImg(), holder.binding.ivPhoto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public LockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemSLookLockBinding itemSLookLockBinding = ItemSLookLockBinding.inflate(LayoutInflater.from(activity), parent, false);

        return new LockViewHolder(itemSLookLockBinding);
    }

    public class LockViewHolder extends RecyclerView.ViewHolder {
        public ItemSLookLockBinding binding;

        public LockViewHolder(@NonNull ItemSLookLockBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * An out-of-range position makes set() throw. That exception is caught, so neither the list
     * nor the row changes.
     */
    public void updatePhoto(int position, SPhotoModel model) {
        try {
            photos.set(position, model);
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up here after the next
     * notify.
     */
    public List<SPhotoModel> getPhotos(){
        return photos;
    }

}
