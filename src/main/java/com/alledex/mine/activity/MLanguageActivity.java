/*
 * Lets the user choose an app language from a list supplied by the server, and saves the choice
 * both on the server and in the stored user. initView sets up the bar and an adapter preselected
 * with the stored language, builds the shared callBack, wires the buttons and requests the list.
 * On save an unchanged choice just closes the screen, and a new one is sent to the server; the
 * reply copies the language fields into the stored user and closes the screen.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.adapter.MLanguageAdapter;
import com.alledex.mine.databinding.ActivityMlanguageBinding;
import com.alledex.mine.model.MLanguageModel;

import java.util.HashMap;
import java.util.List;

public class MLanguageActivity extends CBaseActivity {

  public ActivityMlanguageBinding binding;
  public MLanguageAdapter adapter;
  public CNetCallBack callBack;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMlanguageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initView();
  }

  /**
   * initCallBack must run before requestLanguages, which passes callBack's current value;
   * initAdapter can come first because the adapter is only read inside the callback.
   */
  public final void initView() {
    CBarUtils.initBar(this, binding.bar);
    initAdapter();
    initCallBack();
    initListener();
    requestLanguages();
  }

  public final void initCallBack() {
    callBack = new CNetCallBack() {
      @Override
      public void onSuccess(int nRequestId, String sJson) {
        switch (nRequestId) {
          case 140129:
            List<MLanguageModel> list = CGsonUtils.fromJsonType(sJson, new TypeToken<List<MLanguageModel>>() {
            });
            if (list != null) {
              adapter.setList(list);
            }
            break;
          // finish runs after any successful save reply, even when the reply does not parse or no
          // user is stored. Only the two language fields are copied from the reply.
          case 140128:
            CUserModel model = CGsonUtils.fromJson(sJson, CUserModel.class);
            if (model != null) {
              CUserModel user = CMMKVUtils.getUser();
              if (user != null) {
                user.setUser_language(model.getUser_language());
                user.setUser_language_name(model.getUser_language_name());
                CMMKVUtils.saveUser(user);
              }
            }
            finish();
            break;
        }
      }

      // On failure of either request the screen stays open, so the user can try to save again.
      @Override
      public void onFailure(int nRequestId, int errorCode, String sErrorMsg) {
        CToastUtils.showShortToast(MLanguageActivity.this, sErrorMsg);
      }
    };
  }

  /**
   * With no stored user the adapter gets no starting locale.
   */
  public final void initAdapter() {
    binding.language.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MLanguageAdapter(this);
    CUserModel user = CMMKVUtils.getUser();
    if (user != null) {
      adapter.setLocale(user.getUser_language());
    }
    binding.language.setAdapter(adapter);
  }

  public final void requestLanguages() {
    CNetUtils.sendDefaultRequest(this, 140129, "https://server.example/api/system/getSupportLanguage", callBack);
  }

  public final void initListener() {
    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null locale from the adapter makes Save do nothing. With no stored user, or a stored
        // language that differs, for example a stored "en" against a chosen "fr", the save request
        // is sent.
        if (adapter != null) {
          String locale = adapter.getLocale();
          if (locale != null) {
            CUserModel user = CMMKVUtils.getUser();
            if (user != null && locale.equals(user.getUser_language())) {
              finish();
            } else {
              selectLanguage(locale);
            }
          }
        }
      }
    });
  }

  /**
   * Only user_language is added to the common parameters; the reply is handled under id 140128 in
   * callBack.
   */
  public final void selectLanguage(String locale) {
    HashMap<String, String> params = CNetUtils.buildCommonParams(this);
    params.put("user_language", locale);
    CNetUtils.sendRequestWithParams(this, 140128, "https://server.example/api/user/saveInfo", params, callBack);
  }
}
