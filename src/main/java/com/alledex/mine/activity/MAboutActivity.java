/*
 * About screen showing the version name from MyUtils. onCreate inflates the view binding and sets
 * it as the content before initView runs, because initView needs binding. initView places the
 * status bar view, writes "Version:" plus the version name, and wires the back button to finish.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.databinding.ActivityMaboutBinding;

public class MAboutActivity extends CBaseActivity {

  //View布局
  public ActivityMaboutBinding binding;

  /*****************************************初始化*****************************************/

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMaboutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initView();
  }

  public final void initView() {
    CBarUtils.setStatusBarView(this, binding.bar);
    binding.version.setText("Version:" + MyUtils.getVersionName(this));
    initListener();
  }

  /**
   * 监听初始化
   */
  public final void initListener() {
    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }
}
