/*
 * Shows a swipeable pager of photos with a "current/total" title and a back button; the photo list
 * arrives as a JSON intent extra. onCreate inflates the binding, injects the extras, registers for
 * events and then builds the view, so the extras are set before initView parses them. Two
 * main-thread event handlers keep the adapter in step afterwards: one reapplies the stored VIP
 * flag to every photo, the other clears the lock on the photo whose id matches an unlock event.
 * onDestroy unregisters both the event subscription and the page callback.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.small.adapter.SLookLockAdapter;
import com.alledex.small.databinding.ActivitySlookLockBinding;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.model.SRefreshIsVipEvent;
import com.alledex.small.model.SUnLockEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/small/activity/SLookLockActivity")
public class SLookLockActivity extends CBaseActivity {
    @Autowired
    public String photoPaths;//照片地址json
    @Autowired(name = "mPosition")
    public int position;//当前位置
    @Autowired
    public boolean isVip = false;//是否是VIP

    public ActivitySlookLockBinding binding;
    /**
     * Stays null when parsing yields no photos; the event handlers then fail inside their try
     * blocks and only log.
     */
    public SLookLockAdapter adapter;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySlookLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ARouter.getInstance().inject(this);
        CEventUtils.register(this);
        initView();
    }

    public final void initView() {
        try {
            CBarUtils.setStatusBarHeight(this, binding.vBar);
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // If parsing gives null or an empty list, the pager gets no adapter and the title
            // stays untouched. Any exception in this block is caught and logged below.
            List<SPhotoModel> photos = CGsonUtils.fromJson(photoPaths, new TypeToken<List<SPhotoModel>>() {
            });
            if(photos!=null&&photos.size()>0){
                adapter = new SLookLockAdapter(this,photos);
                adapter.setAllUnlocked(isVip);
                binding.vpPhoto.setAdapter(adapter);
                // Keeps the title as the 1-based page over the total on every swipe. The size
                // check skips positions beyond the parsed list.
                pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        try {
                            if(photos!=null&&photos.size()>position){
                                binding.tvTitle.setText((position+1)+"/"+photos.size());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                // Kept in a field so onDestroy can unregister it from the pager.
                binding.vpPhoto.registerOnPageChangeCallback(pageChangeCallback);

                // Position 0 and out-of-range values take the else branch and show page one. For
                // example, with 5 photos, mPosition 3 opens the fourth photo titled "4/5", while
                // mPosition 7 stays on the first and shows "1/5".
                if(position>0&&position<photos.size()){
                    binding.vpPhoto.setCurrentItem(position);
                    binding.tvTitle.setText((position+1)+"/"+photos.size());
                }else {
                    binding.tvTitle.setText("1/"+photos.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
        try {
            // binding is null if onCreate stopped before inflating, and the callback is null when
            // no photos were parsed.
            if(binding!=null&&pageChangeCallback!=null){
                binding.vpPhoto.unregisterOnPageChangeCallback(pageChangeCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //会员信息，更新VIP状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mRefreshIsVipEvent(SRefreshIsVipEvent event) {
        try{
            // Any stored value other than 1 counts as not VIP, so a change in either direction is
            // passed to the adapter.
            int vip = CMMKVUtils.getInt("isVip");
            isVip = vip == 1 ? true : false;
            adapter.setAllUnlocked(isVip);
            // Rebinds every page because the flag applies to the whole list.
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sUnLockEvent(SUnLockEvent event) {
        try {
            // Only the first photo whose id equals the event's secret id is changed, because the
            // loop returns right after it. Its lock is set to an empty string, and only that index
            // is refreshed in the adapter.
            if(event!=null&&event.getSecretId()!=null){
                List<SPhotoModel> list = adapter.getPhotos();
                for(int i = 0;i<list.size();i++){
                    SPhotoModel model = list.get(i);
                    if(event.getSecretId().equals(model.getId())){
                        model.setLock("");
                        adapter.updatePhoto(i,model);
                        return;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
