/*
 * Pages SPlayModel items through a ViewPager with one item layout per page, reusing the views of
 * destroyed pages. instantiateItem takes a view from recycledViews if one is waiting; otherwise it
 * inflates item_s_play and builds a ViewHolder, which stores itself in the view's tag.
 * bindViewHolder then attaches click handlers, and the view is added to the container and returned
 * as the page key. destroyItem removes the view and queues it in recycledViews for the next
 * instantiateItem. The stored activity is used to open the comment sheet and the send screen.
 */
package com.alledex.small.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.three.CRouterUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.activity.SSendActivity;
import com.alledex.small.dialog.SSheetDialogFragment;
import com.alledex.small.model.SPlayModel;

import java.util.ArrayList;
import java.util.List;

public class SPlayAdapter extends PagerAdapter {

    public List<SPlayModel> models;
    /**
     * Views of destroyed pages that are waiting for reuse; each one carries its ViewHolder as its
     * tag.
     */
    public List<View> recycledViews = new ArrayList<>();
    public FragmentActivity activity;

    public SPlayAdapter(FragmentActivity activity, List<SPlayModel> models) {
        this.activity = activity;
        this.models = models;
    }

    /**
     * Static accessor that the anonymous listeners in bindViewHolder use to reach the activity.
     */
    public static FragmentActivity getActivity(SPlayAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public int getCount() {
        // A null model list yields zero pages instead of failing.
        return models == null ? 0 : models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();

        View convertView = null;
        // Takes the oldest recycled view and removes it from the queue, so one view never serves
        // two pages at once.
        if (recycledViews.size() > 0) {
            convertView = recycledViews.get(0);
            recycledViews.remove(0);
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_s_play, container, false);
            holder = new ViewHolder(convertView);
        } else {
            // A recycled view already holds its ViewHolder in its tag, so its child views are not
            // looked up again.
            holder = (ViewHolder) convertView.getTag();
        }

        //数据绑定
        bindViewHolder(holder, models.get(position));

        holder.position = position;
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);

        SPlayModel bean = models.get(position);

        // The removed view is queued for reuse; the queue grows by one for each destroyed page
        // that has not yet been reused.
        recycledViews.add(view);
    }

    /**
     * Replaces all three click handlers on every bind, so a recycled view never keeps the
     * listeners from its previous page.
     */
    public final void bindViewHolder(ViewHolder holder, SPlayModel tIjkBufferBean) {
        holder.flPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigate("/mine/activity/minfoactivity");
            }
        });

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows a new comment sheet through the activity's fragment manager under
                // a fixed tag.
                new SSheetDialogFragment().show(getActivity(SPlayAdapter.this).getSupportFragmentManager(),
                        "sSheetDialogFragment");
            }
        });

        holder.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.startActivity(getActivity(SPlayAdapter.this), SSendActivity.class);
            }
        });

    }

    /**
     * 持有者
     */
    public static class ViewHolder {
        @BindView(R2.id.tv_city)
        public TextView tvCity;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.tv_online)
        public TextView tvOnline;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;
        @BindView(R2.id.ll_bottom)
        public LinearLayout llBottom;
        @BindView(R2.id.iv_send)
        public ImageView ivSend;
        @BindView(R2.id.tv_comment)
        public TextView tvComment;
        @BindView(R2.id.tv_like)
        public TextView tvLike;
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.iv_add)
        public ImageView ivAdd;
        @BindView(R2.id.fl_photo)
        public FrameLayout flPhoto;

        public int position;

        /**
         * Binds the annotated fields, then stores the holder in the view's tag, which
         * instantiateItem reads back for recycled views.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
