/*
 * RecyclerView adapter that shows a strip of image thumbnails, one per Data entry. Each row
 * inflates item_per_image, optionally forces the image width to imagWidth, and uses Glide to load
 * parentPath plus the entry's image name, rotated by the current rotation. The setters only change
 * fields, so rows already bound keep their old list, width, path or rotation until the caller
 * refreshes the adapter.
 */
package com.mirifen.wxvideoeditt;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

    public Context context;

    public List<Data> dataList;

    /**
     * Any value of zero or below leaves the layout width from the XML untouched.
     */
    public int imagWidth = -1;

    /**
     * The prefix is joined directly to the image name, so it needs its own trailing separator:
     * "/cache/" + "a.jpg" gives "/cache/a.jpg", but "/cache" gives "/cachea.jpg".
     */
    public String parentPath;

    public float rotation = 0;


    public List<Data> getDataList() {
        return dataList;
    }

    public int getImagWidth() {
        return imagWidth;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public float getRotation() {
        return rotation;
    }

    public Adapter(Context context, List<Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public void setImagWidth(int imagWidth) {
        this.imagWidth = imagWidth;
    }

    public void setParentPath(String fileName) {
        this.parentPath = fileName;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The width is reapplied on each bind because rows are recycled.
        if(imagWidth > 0) {
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            layoutParams.width = imagWidth;
            holder.imageView.setLayoutParams(layoutParams);
        }
        try{
            // The cast expects an Activity context; any other context throws, and the catch leaves
            // the row blank. A destroyed activity is skipped because Glide refuses to start a load
            // for one.
            if (!((Activity)context).isDestroyed()){
                Glide.with(context)
                        .load(parentPath+dataList.get(position).getImageName())
                        .transform(new RotateTransformation(rotation))
                        .into(holder.imageView);
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_per_image, parent, false);
        return new Holder(rootView);
    }

    public class Holder extends RecyclerView.ViewHolder{
        public ImageView imageView;

        public Holder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img);
        }
    }

}
