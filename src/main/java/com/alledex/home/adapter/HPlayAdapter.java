/*
 * Feeds a ViewPager with full-page video players, one page per SPlayModel in data. Pages removed
 * by destroyItem go into recycledViews, and instantiateItem reuses them before inflating new ones,
 * finding each page's ViewHolder in the view's tag. bindItem pushes the adapter's shared settings
 * (vip, playType, the two callbacks) and the model into the HVideoPlayView, so a setter only
 * affects pages bound after it runs. getItemPosition compares each page's stored model with the
 * current list, so notifyDataSetChanged after addData or replaceItem rebuilds only pages whose
 * model changed.
 */
package com.alledex.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.model.SPlayModel;
import com.alledex.home.port.HPlayCallBack;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.home.widget.HVideoPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放滑动适配器
 */
public class HPlayAdapter extends PagerAdapter {
    public boolean vip;
    public HPlayCallBack callBack;
    public HSayHiClickCallBack sayHiClickCallBack;
    public List<SPlayModel> data;
    /**
     * Pages removed by destroyItem; each still carries its ViewHolder tag and is taken back,
     * oldest first, by instantiateItem.
     */
    public List<View> recycledViews = new ArrayList<>();
    public int firstPosition = 0;

    /**
     * One-shot flag, set by the constructor and cleared the first time the page at firstPosition
     * is bound.
     */
    public boolean first;
    public int playType;

    public void setVip2(boolean vip) {
        this.vip = vip;
    }

    public void setPlayType2(int playType) {
        this.playType = playType;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public List<SPlayModel> getData() {
        return data;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Object tag = ((View) object).getTag();
        if (tag instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) tag;
            // A page is kept only if its stored index is still inside the list and the list still
            // holds the very same model object there; the size check keeps a shrunken list from
            // throwing. For example, after replaceItem(2, m) the page at 2 still holds the old
            // model, so it gets POSITION_NONE and ViewPager destroys and re-creates it.
            if (data != null && holder.position < data.size() && data.get(holder.position) == holder.model) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        try {
            MyUtils.trackAdjustEvent("sor8kc");

            Context context = container.getContext();
            View childView = null;
            // Reuse a recycled page before inflating; its tag is the ViewHolder set by the
            // ViewHolder constructor, so the cast below finds it.
            if (recycledViews.size() > 0) {
                childView = recycledViews.get(0);
                recycledViews.remove(0);
            }
            ViewHolder myHolder;
            if (childView == null) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_h_play, container, false);
                myHolder = new ViewHolder(childView);
            } else {
                myHolder = (ViewHolder) childView.getTag();
            }

            bindItem(myHolder, data.get(position), position);
            // Position and model are stored on the holder for getItemPosition to compare against
            // later.
            myHolder.position = position;
            myHolder.model = data.get(position);

            container.addView(childView);
            return childView;
        } catch (Exception e) {
            // Any failure, such as data being null, is logged and rethrown with its original cause.
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    public final void bindItem(ViewHolder viewHolder, SPlayModel model, int position) {
        // Only the first bind of firstPosition is marked first; clearing the flag stops later
        // rebinds of that page, such as after notifyDataSetChanged, from marking it again.
        if (first && position == firstPosition) {
            ViewHolder.getPlayView(viewHolder).setFirst(true);
            first = false;
        }
        ViewHolder.getPlayView(viewHolder).setVip(vip);
        ViewHolder.getPlayView(viewHolder).setPlayType(playType);
        ViewHolder.getPlayView(viewHolder).setPlayPosition(position);
        ViewHolder.getPlayView(viewHolder).setCallBack(callBack);
        ViewHolder.getPlayView(viewHolder).setSayHiClickCallBack(sayHiClickCallBack);
        ViewHolder.getPlayView(viewHolder).setModel(model);
        // bindData runs last, after every setting and the model are in place.
        ViewHolder.getPlayView(viewHolder).bindData();
    }

    public void setCallBack2(HPlayCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSayHiClickCallBack2(HSayHiClickCallBack sayHiClickCallBack) {
        this.sayHiClickCallBack = sayHiClickCallBack;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public List<SPlayModel> getModels() {
        return data;
    }

    public HPlayAdapter(FragmentActivity activity, List<SPlayModel> data, boolean first) {
        // The list is kept by reference, so the caller and the adapter share it, and getData and
        // getModels return this same list.
        this.data = data;
        this.first = first;
    }

    public void addData(List<SPlayModel> models) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(models);
        notifyDataSetChanged();
    }

    public void replaceItem(int position,SPlayModel model) {
        try {
            // An out-of-range position or a null list throws here and is only logged, with no
            // refresh.
            data.set(position, model);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static class ViewHolder {
        public HVideoPlayView playView;
        public int position;
        public SPlayModel model;

        public ViewHolder(View view) {
            playView = view.findViewById(R.id.pv_play);
            view.setTag(this);
        }

        public static HVideoPlayView getPlayView(ViewHolder viewHolder) {
            return viewHolder.playView;
        }
    }
}
