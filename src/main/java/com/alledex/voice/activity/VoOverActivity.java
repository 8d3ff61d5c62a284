/*
 * Shows the summary screen after a voice call. On creation it reads the call and profile ids from
 * the launching intent and builds one of two layouts from identity_type: the "1" layout has an
 * income list and a five-column gift grid, and every other value gets a three-column video grid.
 * It then creates the network callback and sends one request, which uses code 190005. The callback
 * fills in the duration text and fills only the adapters that exist for the current layout. The
 * field giftList is shared between the callback and the "more gifts" click handler, and the
 * handler navigates only when that field is non-null.
 */
package com.alledex.voice.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.voice.R;
import com.alledex.voice.adapter.VoOverGiftAdapter;
import com.alledex.voice.adapter.VoOverIncomeAdapter;
import com.alledex.voice.adapter.VoOverVoiceAdapter;
import com.alledex.voice.databinding.ActivityVoOverBinding;
import com.alledex.voice.model.VoGiftModel;
import com.alledex.voice.model.VoOverIncomeModel;
import com.alledex.voice.model.VoOverInfoModel;
import com.alledex.voice.model.VoVoiceListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoOverActivity extends CBaseActivity {

    public ActivityVoOverBinding binding;
    /**
     * Built in initNetCallBack and handed to the request in loadData, so it has to exist before
     * loadData runs.
     */
    public CNetCallBack netCallBack;
    // 通话id
    public String telId;
    // 主播档案id
    public String zbCtId;
    // 用户档案id
    public String yhCtId;
    // 身份类型：1主播
    public String identityType;
    // 语音通话时长
    public int voiceDuration;
    // 视频列表
    public VoOverVoiceAdapter voiceAdapter;
    // 收益列表
    public VoOverIncomeAdapter incomeAdapter;
    // 礼物列表
    public VoOverGiftAdapter giftAdapter;
    // 礼物列表数据
    public List<VoGiftModel> giftList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 视图绑定
        binding = ActivityVoOverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        // 界面开始
        CBarUtils.setStatusBarView(this, binding.vBar);
        // Order matters here: initRecyclerViews reads identityType, so the extras are read first.
        // loadData passes netCallBack, so initNetCallBack has to run before it.
        initIntentExtras();
        initRecyclerViews();
        initNetCallBack();
        initListener();
        loadData();
    }

    // 获取传递的信息
    public final void initIntentExtras() {
        try {
            // Missing extras leave the id fields null, and those nulls are later sent as request
            // parameters.
            if (getIntent() != null) {
                zbCtId = getIntent().getStringExtra("zb_ct_id");
                telId = getIntent().getStringExtra("tel_id");
                identityType = getIntent().getStringExtra("identity_type");
                yhCtId = getIntent().getStringExtra("yh_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置列表的信息
    public final void initRecyclerViews() {
        // Constant-first equals keeps a null identityType from throwing and sends it to the else
        // branch.
        if ("1".equals(identityType)) {
            binding.tvVoiceTop.setVisibility(View.GONE);
            binding.rvVoice.setVisibility(View.GONE);
            // 设置收益的信息
            binding.rvIncome.setLayoutManager(new LinearLayoutManager(this));
            binding.rvIncome.setHasFixedSize(true);
            incomeAdapter = new VoOverIncomeAdapter(this);
            binding.rvIncome.setAdapter(incomeAdapter);
            // 设置礼物的信息
            binding.rvGift.setLayoutManager(new GridLayoutManager(this, 5));
            binding.rvGift.setHasFixedSize(true);
            giftAdapter = new VoOverGiftAdapter(this);
            binding.rvGift.setAdapter(giftAdapter);
            // 设置主播部分的信息
            binding.tvIncome.setVisibility(View.VISIBLE);
            binding.rvIncome.setVisibility(View.VISIBLE);
        } else {
            binding.tvIncome.setVisibility(View.GONE);
            binding.rvIncome.setVisibility(View.GONE);
            // In this layout giftAdapter stays null, so the callback never makes the gift area
            // visible again.
            binding.flGift.setVisibility(View.GONE);
            binding.rvGift.setVisibility(View.GONE);
            // 设置普通的信息
            binding.rvVoice.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rvVoice.setHasFixedSize(true);
            voiceAdapter = new VoOverVoiceAdapter(this);
            binding.rvVoice.setAdapter(voiceAdapter);
            // 设置普通部分的信息
            binding.tvVoiceTop.setVisibility(View.VISIBLE);
            binding.rvVoice.setVisibility(View.VISIBLE);
        }
    }

    // 获取数据
    public final void loadData() {
        // Cleared before each request so the "more" button cannot forward gifts from an earlier
        // response.
        giftList = null;
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        // HashMap accepts null values, so missing ids are added as nulls rather than skipped.
        params.put("zb_ct_id", zbCtId);
        params.put("u_ct_id", yhCtId);
        params.put("tel_id", telId);
        // The request code 190005 is the value onSuccess checks to recognise this response.
        CNetUtils.sendRequestWithParams(this, 190005, "https://api.service.example/api/tel/telOffVoiceResponse", params, netCallBack);
    }

    // 设置监听
    public final void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VoOverActivity.this.finish();
            }
        });
        binding.tvGiftMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftList != null) {
                    // The full gift list goes to the gift screen as a JSON string under the key
                    // giftListModel.
                    CRouterUtils.navigateWithString("/video/activity/VGiftActivity", "giftListModel", CGsonUtils.toJson(giftList));
                }
            }
        });
    }

    // 初始化网络返回数据
    public final void initNetCallBack() {
    	netCallBack = new CNetCallBack() {
    		@Override
    		public void onSuccess(int code, String returnData) {
    			// Responses with any other request code are ignored.
    			if (code == 190005) {
                    VoOverInfoModel returnModel = CGsonUtils.fromJson(returnData, VoOverInfoModel.class);
    				if (returnModel != null) {
                        voiceDuration = returnModel.getTel_second();
                        binding.tvTime.setText(getString(R.string.voice_duration) + " " + MyUtils.formatDuration(voiceDuration));
                        // 展示视频
                        List<VoVoiceListModel> voVoiceListModelList = returnModel.getRandVideo();
                        // voiceAdapter is null in the anchor layout, so this list is skipped
                        // there. An empty or missing list leaves the adapter's current items in
                        // place.
                        if (voiceAdapter != null && voVoiceListModelList != null && voVoiceListModelList.size() > 0) {
                            voiceAdapter.setList(voVoiceListModelList);
                        }
                        // 展示收益
                        List<VoOverIncomeModel> voOverIncomeModelList = returnModel.getZb_income();
                        // incomeAdapter only exists in the anchor layout, so income is shown only
                        // there.
                        if (incomeAdapter != null && voOverIncomeModelList != null && voOverIncomeModelList.size() > 0) {
                            incomeAdapter.setList(voOverIncomeModelList);
                        }
                        // 展示礼物
                        List<VoGiftModel> voGiftModelList = returnModel.getGet_gift_lists();
                        if (giftAdapter != null && voGiftModelList != null && voGiftModelList.size() > 0) {
                            binding.flGift.setVisibility(View.VISIBLE);
                            binding.rvGift.setVisibility(View.VISIBLE);
                            // Example: with 8 gifts, the "more" button is shown, giftList keeps
                            // all 8, and the grid gets a new ArrayList holding items 0 to 4.
                            // Copying means the adapter holds its own list, not a view backed by
                            // the full list.
                            if (voGiftModelList.size() > 5) {
                                binding.tvGiftMore.setVisibility(View.VISIBLE);
                                giftList = voGiftModelList;
                                List<VoGiftModel> voGiftModelListSmall = new ArrayList<>(voGiftModelList.subList(0, 5));
                                giftAdapter.setList(voGiftModelListSmall);
                            } else {
                                giftAdapter.setList(voGiftModelList);
                            }
                        } else {
                            // With no gifts, or in the ordinary layout where giftAdapter is null,
                            // the gift frame and grid stay hidden.
                            binding.flGift.setVisibility(View.GONE);
                            binding.rvGift.setVisibility(View.GONE);
                        }
                    }
    			}
    		}

    		@Override
    		public void onFailure(int code, int errorCode, String errorMSG) {
				// A failure only shows the error text as a toast. The screen keeps its empty lists
				// and there is no retry.
				CToastUtils.showShortToast(VoOverActivity.this, errorMSG);
    		}
    	};
    }

}
