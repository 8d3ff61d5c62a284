/*
 * Edits one text profile field chosen by the integer type extra: the nickname, the personal
 * signature or hobbies, with types 3 and 4 reusing the signature screen. onCreate binds the views
 * and injects the jump provider. readIntent then sets type, which initHintAndLimit and the
 * listeners use to pick the title, hint and length cap. On confirm, types 0, 1 and 5 are saved on
 * the server and the callback updates the cached user. Any other type hands the text back to the
 * caller as an activity result.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MMedalEvent;

import java.util.HashMap;

/**
 * 修改昵称,type=1 个人签名
 */
public class MNameActivity extends CBaseActivity {

    /**
     * Filled by ARouter.inject in onCreate; it is used only after a successful nickname save, to
     * open the mine route.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;

    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.tv_over)
    public TextView tvOver;
    @BindView(R2.id.tv_num)
    public TextView tvNum;
    @BindView(R2.id.et_name)
    public EditText etName;
    //类型
    public int type;

    /**
     * Created in initNetCallBack before initListener runs, so requestSave always has a callback to
     * pass.
     */
    public CNetCallBack netCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_m_name);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
    }

    public final void initView() {
        CBarUtils.initBarView(this, vBar);
        initNetCallBack();
        // readIntent must run before initHintAndLimit, which reads type; with no extra, type stays
        // 0 and the nickname branch is used.
        readIntent();
        initListener();
        initHintAndLimit();
    }

    /**
     * 初始化hint
     */
    public final void initHintAndLimit() {
        // Each branch sets a length filter that matches the counter caps in afterTextChanged: 50
        // for types 1, 3 and 5, 15 for type 4, and 12 otherwise.
        switch (type) {
            case 1://个人签名
            case 3:
                tvTitle.setText(getString(R.string.bianjigerenqianming_5dfe80eba4d85d28ddcaded16c1988dc));
                tvNum.setText("0/50");
                etName.setHint(getString(R.string.qingshurugerenqianmi_4c2a579466677100be223a6be69b985f));
                etName.setMaxLines(6);
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            case 4://个人签名
                tvTitle.setText(getString(R.string.bianjigerenqianming_5dfe80eba4d85d28ddcaded16c1988dc));
                tvNum.setText("0/15");
                etName.setHint(getString(R.string.qingshurugerenqianmi_4c2a579466677100be223a6be69b985f));
                etName.setMaxLines(2);
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                break;
            case 5://兴趣爱好
                tvTitle.setText(R.string.edit_hobbies);
                tvNum.setText("0/50");
                etName.setHint(getString(R.string.enter_hobbies));
                etName.setMaxLines(6);
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            default:
                tvTitle.setText(getString(R.string.bianjinicheng_b527b04c6445b2ca4fe7ebd78ed920a4));
                tvNum.setText("0/12");
                etName.setHint(getString(R.string.qingshurunicheng_916ff9eddd8273146ca88428be2f3ffa));
                etName.setMaxLines(1);
                // Only the nickname branch forces plain text input; the other branches keep the
                // layout's input type.
                etName.setInputType(InputType.TYPE_CLASS_TEXT);
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
        }
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MNameActivity.this.finish();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the counter after every edit. For example, with type 4 and five
                // characters typed it shows 5/15. A null editable resets the count to 0 with the
                // same cap.
                if (MNameActivity.this.tvNum != null && editable != null) {
                    if (type == 1 || type == 3 || type == 5) {
                        tvNum.setText(editable.length() + "/50");
                    } else if (type == 4) {
                        tvNum.setText(editable.length() + "/15");
                    } else {
                        tvNum.setText(editable.length() + "/12");
                    }
                } else {
                    if (MNameActivity.this.tvNum != null) {
                        if (type == 1 || type == 3 || type == 5) {
                            tvNum.setText("0/50");
                        } else if (type == 4) {
                            tvNum.setText("0/15");
                        } else {
                            tvNum.setText("0/12");
                        }
                    }
                }
            }
        });
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a String from the editable before the emptiness check.
                String sResult = "" + etName.getText();
                if (!StringUtils.isEmpty(sResult)) {
                    // Types 0, 1 and 5 save on the server. Every other type, for example 3 or 4,
                    // returns result code 200 with sType as the decimal string of type and sResult
                    // as the text, then closes.
                    if (type == 0 || type == 1 || type == 5) {
                        requestSave(sResult);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("sType", "" + type);
                        intent.putExtra("sResult", sResult);
                        setResult(200, intent);
                        MNameActivity.this.finish();
                    }
                } else {
                    // Empty input keeps the screen open and shows the hint that matches the type.
                    if (type == 1 || type == 3) {
                        CToastUtils.showShortToast(MNameActivity.this, getString(R.string.qingshurugerenqianmi_4c2a579466677100be223a6be69b985f));
                    } else if (type == 4) {
                        CToastUtils.showShortToast(MNameActivity.this, getString(R.string.qingshurugerenqianmi_4c2a579466677100be223a6be69b985f));
                    } else if (type == 5) {
                        CToastUtils.showShortToast(MNameActivity.this, getString(R.string.enter_hobbies));
                    } else {
                        CToastUtils.showShortToast(MNameActivity.this, getString(R.string.qingshurunicheng_916ff9eddd8273146ca88428be2f3ffa));
                    }
                }
            }
        });
    }

    public final void readIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Defaults to 0 when the extra is absent, which selects the nickname branches
                // everywhere.
                type = intent.getIntExtra("type", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestSave(String sResult) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        // The server field follows type: 1 maps to user_introduce, 5 to hobbies, and the remaining
        // saving type 0 to nickname.
        if (type == 1) {//个人签名
            params.put("user_introduce", sResult);
        } else if (type == 5) { //兴趣爱好
            params.put("hobbies", sResult);
        } else {
            params.put("nickname", sResult);
        }
        // 140045 is the request id that onSuccess switches on to recognise this save.
        CNetUtils.sendRequestWithParams(this, 140045,
                "https://server.example/api/user/saveInfo", params, netCallBack);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int i, String s) {
                switch (i) {
                    case 140045:
                        // Only the field that was edited is copied into the cached user; the other
                        // fields keep their local values.
                        CUserModel userModel = CGsonUtils.fromJson(s, CUserModel.class);
                        if (userModel != null) {
                            CUserModel user = CMMKVUtils.getUser();
                            if (user != null) {
                                if (type == 1) {//个人签名
                                    user.setUser_introduce(userModel.getUser_introduce());
                                    CMMKVUtils.saveUser(user);
                                } else if (type == 5) {//兴趣爱好
                                    user.setHobbies(userModel.getHobbies());
                                    CMMKVUtils.saveUser(user);
                                } else {
                                    user.setNickname(userModel.getNickname());
                                    CMMKVUtils.saveUser(user);
                                    // Only a nickname save goes on to the mine route through the
                                    // injected provider.
                                    jumpProvider.jump(MNameActivity.this, "/home/e/mine", null);
                                }
                            }
                            // The event is posted whenever the response parses, even when no user
                            // is cached.
                            CEventUtils.post(new MMedalEvent());
                        }
                        // Finishes on every 140045 response, including one that does not parse.
                        MNameActivity.this.finish();
                        break;
                }
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                // On failure the message is shown and the screen stays open, so the user can try
                // again.
                CToastUtils.showShortToast(MNameActivity.this, s);
            }
        };
    }
}
