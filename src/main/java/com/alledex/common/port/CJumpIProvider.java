package com.alledex.common.port;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alledex.common.model.CIPModel;

/**
 * A module's jump provider, found through ARouter by its path: it opens the screen or posts the
 * event that the path names, with the values of the model.
 */
public interface CJumpIProvider extends IProvider {
    void jump(FragmentActivity activity, String path, CIPModel model);
}
