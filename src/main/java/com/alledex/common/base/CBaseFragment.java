package com.alledex.common.base;

import androidx.fragment.app.Fragment;

public class CBaseFragment extends Fragment {
    private boolean lazyLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Loads the page's data once, when the fragment first shows.
     */
    public void onLazyLoad() {
    }
}
