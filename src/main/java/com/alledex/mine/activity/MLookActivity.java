/*
 * Shows a pager of photos whose paths arrive as a JSON array of strings, with a "current/total"
 * title. onCreate inflates the layout, lets ARouter fill photoPaths and mPosition, and then builds
 * the pager in initView. The page callback registered there keeps the title in step as the user
 * swipes, and onDestroy removes it.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.mine.adapter.MLookAdapter;
import com.alledex.mine.databinding.ActivityMlookBinding;

import java.util.List;

@Route(path = "/mine/activity/MLookActivity")
public class MLookActivity extends CBaseActivity {

  @Autowired
  public String photoPaths;
  @Autowired
  public int mPosition;

  public ViewPager2.OnPageChangeCallback pageChangeCallback;
  public ActivityMlookBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMlookBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Injection must come before initView, which reads photoPaths and mPosition.
    ARouter.getInstance().inject(this);
    initView();
  }

  public final void initView() {
    // Any exception here is printed and swallowed, so a bad path list leaves a screen that still
    // has a working back button.
    try {
      CBarUtils.initPreviewBar(this, binding.bar);
      binding.back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      List<String> list = CGsonUtils.fromJsonType(photoPaths, new TypeToken<List<String>>() {
      });
      // A null or empty list gives the pager no adapter and leaves the title unset.
      if (list != null && list.size() > 0) {
        MLookAdapter adapter = new MLookAdapter(this, list);
        binding.pager.setAdapter(adapter);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageSelected(int position) {
            super.onPageSelected(position);
            try {
              // The size check keeps the title within the list, so page index 2 of 5 shows "3/5".
              if (list != null && list.size() > position) {
                binding.title.setText((position + 1) + "/" + list.size());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        // Position 0 or an out-of-range value opens on the first page: with 5 photos, mPosition 2
        // shows "3/5" and mPosition 7 shows "1/5".
        if (mPosition > 0 && mPosition < list.size()) {
          binding.pager.setCurrentItem(mPosition);
          binding.title.setText((mPosition + 1) + "/" + list.size());
        } else {
          binding.title.setText("1/" + list.size());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      // pageChangeCallback stays null when the list was empty, so there is then nothing to
      // unregister.
      if (binding != null && pageChangeCallback != null) {
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
