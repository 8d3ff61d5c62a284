/*
 * Feeds a banner with one page per MInfoHeadModel, showing either a video cover with a play icon
 * or a plain image. onCreateHolder inflates fragment_m_info_head and stores the parent's context.
 * onBindView later uses that context for image loading, so binding relies on a holder having been
 * created first.
 */
package com.alledex.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MInfoHeadModel;
import com.alledex.mine.model.MVideoSizeModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MImageAdapter extends BannerAdapter<MInfoHeadModel, BaseViewHolder> {
    public Context context;

    public MImageAdapter(List<MInfoHeadModel> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_m_info_head, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, MInfoHeadModel model, int position, int size) {
        // The model is kept as the page view's tag, so code holding only the view can read it
        // back.
        holder.itemView.setTag(model);
        // A non-empty video URL selects the video path. Its early return skips the image load and
        // play-icon hiding below. When the cover is null, nothing on the page is changed.
        if (!TextUtils.isEmpty(model.getVideo_url())) {
            MVideoSizeModel videoSizeModel = model.getVideo_info();
            if (videoSizeModel.getCover() != null) {
                // setGone with false makes the play icon visible.
                holder.setGone(R.id.iv_play, false);
                CGlideUtils.loadImageWithDefault(context, videoSizeModel.getCover(), (ImageView) holder.getView(R.id.iv_photo), R.drawable.wutu);
            }
            return;
        }
        CGlideUtils.loadImageWithDefault(context, model.getImg(), (ImageView) holder.getView(R.id.iv_photo), R.drawable.wutu);
        // For plain images the play icon is hidden, because a reused page may have shown a video
        // before.
        holder.setGone(R.id.iv_play, true);
    }

}
