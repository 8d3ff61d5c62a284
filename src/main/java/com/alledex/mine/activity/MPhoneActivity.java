/*
 * Edits one short profile value picked by the type extra: WeChat ID for 11, height for 12, weight
 * for 13, and phone number for 14 or any other value. initInputByType shows either the chat field
 * or the phone field, with a cm or kg suffix for height and weight. On confirm, type 14 saves the
 * text as the phone through the network callback. Every other type returns the text to the caller
 * as a result and closes.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;

import java.util.HashMap;

/**
 * 修改手机号,身高,体重,微信号,
 * type=11//微信号
 * type=12//身高
 * type=13//体重
 * type=14//手机号-不需要返回上一页:直接保存
 */
public class MPhoneActivity extends CBaseActivity {

    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.tv_over)
    public TextView tvOver;
    /**
     * The unit suffix, shown only for height and weight.
     */
    @BindView(R2.id.tv_right)
    public TextView tvRight;
    //手机号,身高,体重
    @BindView(R2.id.et_phone)
    public EditText etPhone;
    //微信号
    @BindView(R2.id.et_chat)
    public EditText etChat;
    //类型
    public int type;

    //网络请求回调
    public CNetCallBack netCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_phone);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        CBarUtils.initBarView(this, vBar);
        // readIntent runs first so that initInputByType sees the requested type; without the
        // extra, type is 0 and the phone layout appears.
        readIntent();
        initNetCallBack();
        initListener();
        initInputByType();
    }


    /**
     * 根据不同type显示不同输入样式
     */
    public final void initInputByType() {
        // Each branch sets the visibility of both fields, so exactly one of etPhone and etChat is
        // shown.
        switch (type) {
            case 11://微信号
                etPhone.setVisibility(View.GONE);
                etChat.setVisibility(View.VISIBLE);
                // WeChat ID mode hides the suffix and takes text in etChat with the layout's own
                // input type.
                tvTitle.setText(getString(R.string.tianxieweixinhao_145f090c9b786cca2c6d49d3e64be716));
                etChat.setHint(getString(R.string.qingshurunindeweixin_91ce98d12ad208a0885ef40775e06442));
                tvRight.setVisibility(View.GONE);
                break;
            case 12://身高
                etPhone.setVisibility(View.VISIBLE);
                etChat.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.shurushengao_62eaf461f61aa8ae5cce4151e42c2cc0));
                etPhone.setHint(getString(R.string.qingshurunindeshenga_2bdd2532c78125317b9704306eab97fc));
                tvRight.setText("cm");
                tvRight.setVisibility(View.VISIBLE);
                // Height and weight bring up the phone keypad rather than a full keyboard.
                etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 13://体重
                etPhone.setVisibility(View.VISIBLE);
                etChat.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.shurutizhong_4cfe90dd570424f636a9bbf1c840188e));
                etPhone.setHint(getString(R.string.qingshurunindetizhon_c397ec206b644dad48a47a8e62d55ebe));
                tvRight.setText("kg");
                tvRight.setVisibility(View.VISIBLE);
                etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            default://手机号
                etPhone.setVisibility(View.VISIBLE);
                etChat.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.tianxieshoujihao_0682799fd2067590ba36c1942d965415));
                etPhone.setHint(getString(R.string.qingshurunindeshouji_1ab019273eaee49dea42c70cc197a09e));
                // The phone default hides the suffix; type 14 and any unknown type land here.
                tvRight.setVisibility(View.GONE);
                etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }

    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPhoneActivity.this.finish();
            }
        });

        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read whichever one is visible. A non-empty chat field is checked
                // first, so it wins when both hold text.
                String sChat = "" + etChat.getText();
                String sPhone = "" + etPhone.getText();
                if (!StringUtils.isEmpty(sChat)) {//有微信号
                    //type为14直接保存,其他返回前置页面
                    if (type == 14) {
                        requestSave(sChat);
                    } else {
                        // Callers receive result code 200 with sType as the type in decimal, for
                        // example "12" for height, and sResult as the entered text.
                        Intent intent = new Intent();
                        intent.putExtra("sType", "" + type);
                        intent.putExtra("sResult", sChat);
                        setResult(200, intent);
                        MPhoneActivity.this.finish();
                    }

                } else if (!StringUtils.isEmpty(sPhone)) {//有手机号
                    //type为14直接保存,其他返回前置页面
                    if (type == 14) {
                        requestSave(sPhone);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("sType", "" + type);
                        intent.putExtra("sResult", sPhone);
                        setResult(200, intent);
                        MPhoneActivity.this.finish();
                    }
                } else {//没有都填写
                    // When nothing is entered, the toast repeats the hint for the current type and
                    // the screen stays open.
                    if (type == 11) {
                        CToastUtils.showShortToast(MPhoneActivity.this, getString(R.string.qingshurunindeweixin_91ce98d12ad208a0885ef40775e06442));
                    } else if (type == 12) {
                        CToastUtils.showShortToast(MPhoneActivity.this, getString(R.string.qingshurunindeshenga_2bdd2532c78125317b9704306eab97fc));
                    } else if (type == 13) {
                        CToastUtils.showShortToast(MPhoneActivity.this, getString(R.string.qingshurunindetizhon_c397ec206b644dad48a47a8e62d55ebe));
                    } else {
                        CToastUtils.showShortToast(MPhoneActivity.this, getString(R.string.qingshurunindeshouji_1ab019273eaee49dea42c70cc197a09e));
                    }
                }
            }
        });
    }

    public final void requestSave(String sResult) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        // The value is always sent under the phone key, whichever field supplied it.
        params.put("phone", sResult);
        // 140045 is the id that onSuccess matches. It is the same value the nickname screen uses,
        // and each activity has its own callback.
        CNetUtils.sendRequestWithParams(this, 140045,
                "https://server.example/api/user/saveInfo", params, netCallBack);
    }

    public final void readIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra leaves type at 0, which is handled as the phone default
                // everywhere.
                type = intent.getIntExtra("type", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int i, String s) {
                switch (i) {
                    case 140045:
                        CUserModel userModel = CGsonUtils.fromJson(s, CUserModel.class);
                        if (userModel != null) {
                            CUserModel user = CMMKVUtils.getUser();
                            if (user != null) {
                                // Only the phone is copied into the cached user; the other fields
                                // keep their stored values.
                                user.setPhone(userModel.getPhone());
                                CMMKVUtils.saveUser(user);
                            }
                        }
                        // Closes on every 140045 response, whether or not it parsed and whether or
                        // not a user was cached.
                        MPhoneActivity.this.finish();
                        break;
                }
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                // The failure message is shown and the entered text is kept for another try.
                CToastUtils.showShortToast(MPhoneActivity.this, s);
            }
        };
    }
}
