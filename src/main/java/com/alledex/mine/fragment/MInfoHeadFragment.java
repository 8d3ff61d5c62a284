/*
 * Displays one media item described by an MInfoHeadModel read from the fragment arguments, along
 * with its index and a list of image URLs. If the model has a video URL, the view shows the video
 * cover with a play icon, and a tap opens the video player route. Otherwise it loads the model's
 * image, and a tap previews the whole image list at this index or just the single image. showPhoto
 * runs once from onCreateView after the views are bound. It does nothing when the arguments held
 * no model.
 */
package com.alledex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MInfoHeadModel;
import com.alledex.mine.model.MVideoSizeModel;

import java.util.ArrayList;
import java.util.List;

public class MInfoHeadFragment extends CBaseFragment {


    public MInfoHeadModel model;
    /**
     * Index of this item within imgList, used as the starting image for the preview.
     */
    public int position;
    public ArrayList<String> imgList;
    /**
     * A copy of imgList made only in the image branch and only when imgList is non-empty. It stays
     * null for videos or when no list was passed.
     */
    public List<String> photoList;

    @BindView(R2.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R2.id.iv_play)
    public ImageView ivPlay;
    @BindView(R2.id.fl_all)
    public FrameLayout flAll;

    public MInfoHeadFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 资讯图片视频，
         * 有视频就按视频显示，
         * 否则按原图逻辑显示
         */
        try {
            if(getArguments()!=null){
                position = getArguments().getInt("mPosition");
                // If "models" holds another type, the cast throws. The catch leaves model null, so
                // showPhoto shows nothing.
                model = (MInfoHeadModel) getArguments().getSerializable("models");
                imgList = getArguments().getStringArrayList("imgList");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_m_info_head, container, false);
        ButterKnife.bind(this, view);
        showPhoto();
        return view;
    }

    public final void showPhoto() {
        if(model!=null){
            // A non-null video URL takes priority over img, even when the URL string is empty.
            if(model.getVideo_url()!=null){
                ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(MyUtils.shouldProceed())
                            CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", model.getVideo_url());
                    }
                });

                MVideoSizeModel videoSizeModel = model.getVideo_info();
                // Without a cover, the photo keeps its layout default and the play icon is not
                // shown, but a tap still opens the player.
                if(videoSizeModel!=null && videoSizeModel.getCover()!=null){
                    CGlideUtils.loadImage(getActivity(), videoSizeModel.getCover(), ivPhoto, R.drawable.wutu);
                    ivPlay.setVisibility(View.VISIBLE);
                }
            }else{
                if(imgList!=null && imgList.size() > 0){
                    photoList = new ArrayList<>();
                    photoList.addAll(imgList);
                }

                String img = model.getImg();
                // The image and tap listener are set only when StringUtils.isEmpty(img) is false.
                if(!StringUtils.isEmpty(img)){

                    CGlideUtils.loadImage(getActivity(), img, ivPhoto, R.drawable.wutu);
                    ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(getActivity()!=null){
                                // For example, position 2 with a 3-item list previews the list
                                // from index 2. Position 3, or no list at all, falls back to
                                // previewing the single img.
                                if(photoList!=null && position < photoList.size()){
                                    CPhotoUtils.previewImages(photoList,position);
                                }else{
                                    CPhotoUtils.previewImage(img);
                                }
                            }
                        }
                    });
                }
                // The play icon is hidden in the image branch, even when img is empty and no image
                // was loaded.
                ivPlay.setVisibility(View.GONE);
            }
        }
    }
}
