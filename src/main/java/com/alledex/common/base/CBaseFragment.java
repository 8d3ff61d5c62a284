package com.alledex.common.base;

import androidx.fragment.app.Fragment;

public class CBaseFragment extends Fragment {
}
