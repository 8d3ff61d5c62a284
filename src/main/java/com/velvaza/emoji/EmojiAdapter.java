/*
 * Feeds a GridView with emoji cells. Each cell inflates its layout once and keeps its ImageView in
 * a holder stored in the view tag. Each time the cell is bound, it gets a bitmap decoded through
 * EmojiUtils from the bean's resource index at a 22dp square size.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velvaza.emojilibrary.R;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    public Context mContext;
    public List<EmojiBean> mData;

    public EmojiAdapter(Context context, List<EmojiBean> stringList) {
        mContext = context;
        mData = stringList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public EmojiBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
       ViewHolder holder ;
        // Recycled views already carry their ViewHolder in the tag, so inflation and findViewById
        // run only for new cells.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater
                    .inflate(R.layout.item_face_emoji, null);
            holder.iv = (ImageView) view.findViewById(R.id.face_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null bean leaves the cell untouched, so a recycled cell keeps the image it showed
        // before.
        if(mData.get(i) != null){
            int imgWidth = EmojiUtils.dip2px(mContext, 22);
            int imgHeight = EmojiUtils.dip2px(mContext, 22);
            Bitmap emojiBitmap = EmojiUtils.decodeBitmapFromRes(mContext.getResources(), mData.get(i).getResIndex(), imgWidth, imgHeight);
            // When decoding yields null, the ImageView also keeps its previous image.
            if (emojiBitmap != null) {
                holder.iv.setImageBitmap(emojiBitmap);
            }
        }
        return view;
    }

    public class ViewHolder {
        public ImageView iv;
    }

}
