/*
 * Lets the user pick a country, search the list and save the choice to the server. The full list
 * is loaded once at startup and kept in countryList. Keyword searches replace what is shown, and
 * the back button restores the full list. All three requests share one callback that switches on
 * the request type. A successful save copies the returned country into the locally stored user
 * model and closes the screen.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MCountryAdapter;
import com.alledex.mine.databinding.ActivityMcountryBinding;
import com.alledex.mine.model.MCountryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MCountryActivity extends CBaseActivity {

    public ActivityMcountryBinding binding;
    public CNetCallBack netCallBack;
    public MCountryAdapter adapter;
    /**
     * Set only by a successful type 140131 load, and used to restore the list after a search.
     */
    public List<MCountryModel> countryList;

    public final void initListener() {
        //关闭
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapter) {
                    String country = adapter.getSelectedLocale();
                    if (null != country) {
                        CUserModel model = CMMKVUtils.getUserModel();
                        // Picking the country already saved closes the screen without a request;
                        // with no selection the tap does nothing.
                        if (null != model && country.equals(model.getCountry())) {//如果选中的国家和当前保存的国家一致，则不保存
                            finish();
                        } else {
                            saveCountry(country);
                        }
                    }
                }
            }
        });
        //搜索
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable keyword = binding.searchField.getText();
                // An empty field shows a prompt instead of searching.
                if (keyword != null && keyword.length() > 0) {
                    searchCountry(keyword);
                    MyUtils.hideSoftKeyboard(MCountryActivity.this);
                } else {
                    //请输入搜索内容
                    CToastUtils.showShortToast(MCountryActivity.this, getString(R.string.qingshurusousuoneiro_063e9a054a0da4622b295ea7e63760a7));
                }
            }
        });
        //清空搜索并恢复完整列表
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher with length 0, which hides this button; the
                // full list is then restored if it was loaded.
                binding.searchField.setText("");
                if (countryList != null) {
                    adapter.setList(countryList);
                }
            }
        });
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed text empties the shown list until a search is run, and shows the back
                // button; an empty field hides it.
                if (s.length() > 0) {
                    binding.back.setVisibility(View.VISIBLE);
                    if (null != adapter) {
                        adapter.setList(new ArrayList<>());
                    }
                } else {
                    binding.back.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void initRecycler() {
        binding.country.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MCountryAdapter(this);
        //设置是被选中的国家
        CUserModel model = CMMKVUtils.getUserModel();
        if (null != model) {
            // The adapter starts with the stored country selected, when a user model exists.
            adapter.setSelectedLocale(model.getCountry());
        }
        binding.country.setAdapter(adapter);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int type, String result) {
                switch (type) {
                    // Deliberately falls through into 140134 after clearing countryList, so both
                    // replies are parsed by the same code.
                    case 140131:
                        countryList = null;//清空之前的数据
                    case 140134:
                        List<MCountryModel> cList = CGsonUtils.fromJsonByType(result, new TypeToken<List<MCountryModel>>() {
                        });
                        if (cList != null) {
                            // Search results (140134) are shown but never stored, so countryList
                            // always holds the last full list, or null if that load failed to
                            // parse.
                            if (type == 140131) {
                                countryList = cList;
                            }
                            adapter.setList(cList);
                        }
                        break;
                    case 140132:
                        //对用户信息进行保存
                        CUserModel model = CGsonUtils.fromJson(result, CUserModel.class);
                        // Only the country field is copied into the stored user model; the screen
                        // closes even if the reply cannot be parsed.
                        if (null != model) {
                            CUserModel userModel = CMMKVUtils.getUserModel();
                            if (null != userModel) {
                                userModel.setCountry(model.getCountry());
                                CMMKVUtils.saveUserModel(userModel);
                            }
                        }
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(int type, int code, String msg) {
                // Failures only show a toast; the screen stays open and no state changes.
                CToastUtils.showShortToast(MCountryActivity.this, msg);
            }
        };
    }

    public final void requestCountries() {
        CNetUtils.sendDefaultRequest(this, 140131,
                "https://app.example/api/system/country", netCallBack);
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.bar);
        // The adapter and callback are created before requestCountries, because the reply handler
        // uses both.
        initRecycler();
        initNetCallBack();
        initListener();
        requestCountries();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMcountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void searchCountry(Editable keyword) {
        HashMap<String, String> mapData = CNetUtils.buildCommonParams(this);
        mapData.put("keyword", keyword.toString());
        // Uses the same endpoint as the full load, but tags the request 140134 so its results are
        // not stored in countryList.
        CNetUtils.sendRequestWithParams(this, 140134, "https://app.example/api/system/country", mapData, netCallBack);
    }

    //保存用户数据
    public final void saveCountry(String country) {
        HashMap<String, String> mapData = CNetUtils.buildCommonParams(this);
        mapData.put("country", country);
        CNetUtils.sendRequestWithParams(this, 140132, "https://app.example/api/user/saveInfo", mapData, netCallBack);
    }
}
