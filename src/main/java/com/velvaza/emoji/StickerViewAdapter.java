/*
 * Supplies sticker cells to an AdapterView. Each cell inflates item_face, and getView turns the
 * bean's category and name into an asset URI. That URI goes to GlideUtils, which picks GIF or
 * still-image decoding from the name.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velvaza.emojilibrary.R;

import java.util.List;

public class StickerViewAdapter extends BaseAdapter {

    public Context mContext;
    public List<StickerBean> mData;

    public StickerViewAdapter(Context context, List<StickerBean> listData) {
        mContext = context;
        mData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public StickerBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {

        public ImageView iv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        // Recycled rows reuse the ViewHolder kept in the view's tag, so findViewById runs only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_face, null);
            holder.iv = convertView.findViewById(R.id.face_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mData.get(position) != null) {
            // Builds the URI from getName rather than file_path, so beans made with the
            // two-argument constructor still resolve. A bare name such as "smile" gains .png in
            // getStickerUri.
            String stickerUri = StickerUtil.getStickerUri(mData.get(position).getCategory(), mData.get(position).getName());
            // GlideUtils skips the load only when mContext is a finishing or destroyed Activity.
            GlideUtils.loadGifOrNormalImage(mContext, stickerUri, holder.iv);
        }
        return convertView;
    }

}
