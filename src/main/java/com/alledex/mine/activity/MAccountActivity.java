/*
 * Account and security screen that shows the stored account name and opens MPasswordActivity. It
 * registers with the event bus in onCreate and unregisters in onDestroy. While it exists, each
 * MRefreshAccountEvent makes it reread the stored user and update the name on the main thread.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.databinding.ActivityMaccountBinding;
import com.alledex.mine.model.MRefreshAccountEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户和安全
 */
public class MAccountActivity extends CBaseActivity {

  //View布局
  public ActivityMaccountBinding binding;

  /*****************************************初始化*****************************************/

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMaccountBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Registering before initView lets an event posted during setup reach the subscriber; the
    // unregister call in onDestroy must stay paired with this one.
    CEventUtils.register(this);
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    CEventUtils.unregister(this);
  }

  public final void initView() {
    CBarUtils.setStatusBarView(this, binding.bar);
    updateAccountName();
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
    binding.passwordEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(MAccountActivity.this, MPasswordActivity.class));
      }
    });
  }

  /*****************************************业务逻辑*****************************************/

  /**
   * 更新账户名称
   */
  public final void updateAccountName() {
    // Reads the user saved through CMMKVUtils on every call, so the shown name follows the latest
    // stored copy. With no stored user the text is left unchanged, and a null account name shows
    // as empty.
    CUserModel userModel = CMMKVUtils.getUserModel();
    if (userModel != null) {
      binding.account.setText(MyUtils.nullToEmpty(userModel.getAccount_name()));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void mRefreshAccountEvent(MRefreshAccountEvent mRefreshAccountEvent) {
    try {
      updateAccountName();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
