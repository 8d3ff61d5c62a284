/*
 * ButterKnife binding for MVideoFragment: the constructor looks up the four views by id and stores
 * them on the fragment, and unbind nulls them again.
 */
package com.alledex.small.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MVideoFragment_ViewBinding implements Unbinder {
    public MVideoFragment target;

    @UiThread
    public MVideoFragment_ViewBinding(MVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all four views.
        target.cpSVideo = Utils.findRequiredViewAsType(source, R.id.cp_s_video, "field 'cpSVideo'", StandardGSYVideoPlayer.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MVideoFragment target = this.target;
        // A second unbind throws, because target is cleared here before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cpSVideo = null;
        target.tvNo = null;
        target.tvAgain = null;
        target.tvSave = null;
    }
}
