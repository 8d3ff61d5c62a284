/*
 * Shows banner items as scrolling lines of text. Each holder is inflated from item_h_banner_text
 * and keeps its tv_info view. Binding fills that view with the item's message. Tapping any line
 * opens the post activity, whichever item it shows.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.three.CRouterUtils;
import com.alledex.home.R;
import com.alledex.home.model.HVideoBannerModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HBannerTextAdapter extends BannerAdapter<HVideoBannerModel, HBannerTextAdapter.BannerTextHolder> {

    public HBannerTextAdapter(List<HVideoBannerModel> datas, FragmentActivity activity) {
        super(datas);
    }

    @Override
    public BannerTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerTextHolder(BannerUtils.getView(parent, R.layout.item_h_banner_text));
    }

    @Override
    public void onBindView(BannerTextHolder holder, HVideoBannerModel data, int position, int size) {
        // When the item or its message is null, setText is skipped, so the view keeps whatever
        // text it last held.
        if (data != null) {
            if (data.getMsg() != null) {
                holder.textView.setText(data.getMsg());
            }
        }

        // The listener carries no item data and is attached even for null items, so every line
        // opens the same route.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigate("/mine/activity/MPostActivity");
            }
        });
    }

    /**
     * The view lookup happens once per holder, so each bind reuses the stored reference.
     */
    public class BannerTextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public BannerTextHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.tv_info);
        }
    }
}
