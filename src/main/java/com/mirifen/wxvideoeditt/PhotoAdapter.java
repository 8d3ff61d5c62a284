/*
 * Shows a list of images, each loaded from parentPath followed by the item's image name, with
 * Glide applying the shared rotation through RotateTransformation. The item whose position equals
 * count gets a visible selection marker. A tap hands the position and full path to callBack.
 * getOld maps the select path back to a position. parentPath should be set before binding, because
 * a null value is joined as the text "null".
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
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

   public List<Data> dataList;
   /**
    * setRotation does not refresh rows, so only rows bound afterwards use the new angle.
    */
   public float rotation = 0;
   public Context context;
   public int imagWidth = -1;
    /**
     * Holds the selected position rather than a total, since binding compares it with each
     * position.
     */
    public int count;
    public String select;
    public String parentPath;
    public PhotoSelectCallBack callBack;

    public PhotoAdapter(Context context, List<Data> dataList){
        this.context = context;
        this.dataList = dataList;

    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getCount() {
        return count;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public int getImagWidth() {
        return imagWidth;
    }

    public float getRotation() {
        return rotation;
    }

    public void setCallBack(PhotoSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;

    }

    public void setImagWidth(int imagWidth) {
        this.imagWidth = imagWidth;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            // The context must be an Activity, and a failed cast is caught below. A destroyed
            // Activity is skipped because Glide refuses to start loads for one.
            if(!((Activity)context).isDestroyed()){
              // The position and path are captured as finals so the click listener reports the
              // values from this bind.
              final   int num = holder.getAbsoluteAdapterPosition();
                final  String imagePath =  parentPath + dataList.get(num).getImageName();
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(callBack!=null){
                                callBack.select(num,imagePath);
                            }
                        }
                    });
                    // With count 3, only the fourth item shows the marker, and every other row
                    // hides it.
                    if(num==count){
                        holder.vSelect.setVisibility(View.VISIBLE);
                    }else {
                        holder.vSelect.setVisibility(View.GONE);
                    }
                    ((RequestBuilder) Glide.with(context).load(imagePath)
                            .transform(
                                    new RotateTransformation(rotation)
                            ))
                            .into(holder.imageView);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_per_photo, parent, false);

        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View vSelect;
        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            vSelect = itemView.findViewById(R.id.v_select);
        }
    }
    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    public void setSelect(String select) {
        this.select = select;
    }

    /**
     * Returns the first index whose parentPath plus name equals select. It returns -1 when select
     * is null, the list is null or empty, or nothing matches.
     */
    public int getOld(){
        try {
            String old = select;
            if(old!=null&&dataList!=null&&dataList.size()>0){
                for(int i = 0;i<dataList.size();i++){

                    if((parentPath +dataList.get(i).getImageName()).equals(old)){
                        return i;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
}
