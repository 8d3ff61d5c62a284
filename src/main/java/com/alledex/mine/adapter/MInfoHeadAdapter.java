/*
 * Supplies ViewPager pages, one MInfoHeadFragment per entry of models. Each page's bundle holds
 * its model, a position index and imgList. getCount and getItem both handle a null models list,
 * and the owner sets all three fields directly.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.alledex.mine.fragment.MInfoHeadFragment;
import com.alledex.mine.model.MInfoHeadModel;

import java.util.ArrayList;
import java.util.List;

public class MInfoHeadAdapter extends FragmentStatePagerAdapter {
    public List<MInfoHeadModel> models;
    public boolean hasHeader;
    public ArrayList<String> imgList;

    @Override
    public int getCount() {
        return models != null ? models.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MInfoHeadFragment();
        // An out-of-range position or a null item yields a fragment with no arguments.
        if (models != null && position < models.size()) {
            MInfoHeadModel item = models.get(position);
            if (item != null) {
                Bundle bundle = new Bundle();

                if (hasHeader) {
                    // With hasHeader, the index is shifted down by one: page 0 gets -1 and page 3
                    // gets 2.
                    bundle.putInt("mPosition", position - 1);
                } else {
                    bundle.putInt("mPosition", position);
                }
                bundle.putSerializable("models", item);
                // Each page receives the whole imgList, not only its own image.
                bundle.putStringArrayList("imgList", imgList);
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed. After notifyDataSetChanged, the pager
        // rebuilds pages from the current models instead of keeping the old fragments.
        return PagerAdapter.POSITION_NONE;
    }

    public MInfoHeadAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
