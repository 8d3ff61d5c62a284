/*
 * Pages gift categories, with one VGiftListFragment for each VGiftListModel in models. Each page
 * gets arguments holding its category model, the giftType and the shared position field, set when
 * the pager instantiates the page. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
 * makes the pager rebuild its pages. That rebuild is how new models, a new type or a new position
 * reach the fragments.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alledex.mine.fragment.VGiftListFragment;
import com.alledex.mine.model.VGiftListModel;

import java.util.List;

public class VGiftPageAdapter extends FragmentPagerAdapter {
    
    public List<VGiftListModel> models;
    public String giftType;
    public int position;
    
    public VGiftPageAdapter(@NonNull FragmentManager fm) {
        // Only the visible fragment is moved to the resumed state, and its neighbours stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
    
    public void setModels(List<VGiftListModel> models) {
        this.models = models;
    }
    
    @Override
    public int getCount() {
        return models != null ? models.size() : 0;
    }
    
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment with no data, which gets its data through the arguments set in
        // instantiateItem.
        return new VGiftListFragment();
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VGiftListFragment fragment;
        try {
            // The base class may return a fragment the FragmentManager already holds instead of
            // calling getItem, and arguments are set in both cases.
            fragment = (VGiftListFragment) super.instantiateItem(container, position);
            if (models != null && position < models.size()) {
                VGiftListModel model = models.get(position);
                if (model != null) {
                    Bundle bundle = new Bundle();
                    // This is the adapter-wide position, not this page's index, so every page gets
                    // the same mPosition.
                    bundle.putInt("mPosition", this.position);
                    bundle.putSerializable("models", model);
                    bundle.putString("giftType", giftType);
                    fragment.setArguments(bundle);
                }
            }
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return super.instantiateItem(container, position);
        }
    }
    
    
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }
    
    
}
