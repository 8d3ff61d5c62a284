/*
 * Feeds a ViewPager2 with fragments built from stored classes. addFragment records only the class
 * of the fragment it is given. createFragment then makes a fresh instance of that class through
 * its no-argument constructor, so the instance passed in is never itself displayed.
 */
package com.alledex.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class HHomeAdapter extends FragmentStateAdapter {
    public List<Class> fragmentClasses;

    public HHomeAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (fragmentClasses == null) {
            fragmentClasses = new ArrayList<>();
        }
    }

    public void addFragment(Fragment fragment){
        if (fragmentClasses != null) {
            fragmentClasses.add(fragment.getClass());
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        try {
            // Needs an accessible no-argument constructor. If reflection fails, the stack trace is
            // printed and null is returned.
            fragment = (Fragment) fragmentClasses.get(position).newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Page count equals the number of addFragment calls, duplicates included.
        return fragmentClasses.size();
    }
}
