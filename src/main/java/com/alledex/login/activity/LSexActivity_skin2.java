/*
 * Builds the profile step of sign-up: it fetches a random nickname and avatar, lets the user edit
 * the name and an invitation code, then sends a registration request. Every request passes the
 * single shared callback, which branches on the request id (130002 random profile, 130003
 * registration, 130020 config), so initCallback must run before any request is sent. A successful
 * registration saves the user, sends analytics events, starts the IM login, and then either opens
 * home at once or first fetches the config. The screen closes itself when an LFinishPageEvent
 * reaches its subscriber.
 */
package com.alledex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CBusUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLsexSkin2Binding;
import com.alledex.login.model.LFinishPageEvent;
import com.alledex.login.model.LInvitationCodeEvent;
import com.alledex.login.model.LRandomModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LSexActivity_skin2 extends CBaseActivity {
    public ActivityLsexSkin2Binding binding;

    /**
     * Shared by every request from this screen. It stays null until initCallback runs inside
     * initView.
     */
    public CNetCallBack callback;
    /**
     * Avatar sent as icon_url on registration. It is set by the random-profile response or the
     * 140106 response, and stays null if neither has arrived.
     */
    public String iconUrl = null;
    /**
     * Read from the login_type extra. "facebook" or "google" picks which id key is sent on
     * registration; any other value, including null or the blank set for account login, registers
     * as quick.
     */
    public String loginType;
    public String loginFrom;
    public String loginId;
    public String sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLsexSkin2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Subscribers are registered before initView, so events posted during setup can reach the
        // @Subscribe handlers. onDestroy undoes this.
        CEventUtils.register(this);
        initView();
    }

    public final void initListener(){
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivBntRefresh.setOnClickListener(v -> {
            requestRandomUser();
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from MyUtils.shouldProceed() drops the tap before any validation
                // or request.
                if (!MyUtils.shouldProceed()) {
                    return;
                }
                //判断昵称
                if(TextUtils.isEmpty(binding.etName.getText().toString().trim())){
                    // The text is trimmed before the check, so a name made only of spaces also
                    // lands here and no request is sent.
                    CToastUtils.showShortToast(LSexActivity_skin2.this, getString(R.string.please_nickname));
                    return;
                }
                register();
            }
        });

        binding.tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadIntentExtras makes this button visible when login_from is "1".
                Intent intent=new Intent(LSexActivity_skin2.this,LAccountActivity.class);
                startActivity(intent);
            }
        });
    }

    public final void initView(){
        // Order matters here. Extras are read first so loginFrom can reveal tvAccount, and
        // initCallback must come before requestRandomUser, which passes callback along.
        CBarUtils.fitStatusBar(this,binding.vBar);
        loadIntentExtras();
        initCallback();
        initListener();
        requestRandomUser();
        //填充邀请码
        try {
            // A non-empty Adjust click label is used as the invitation code and the field is
            // locked. If the attribution is null, reading its field throws; the exception is
            // caught and the field stays editable.
            String clickLabel=Adjust.getAttribution().clickLabel;
            if(!TextUtils.isEmpty(clickLabel)){
                binding.etSfCode.setText(clickLabel);
                binding.etSfCode.setEnabled(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLInvitationCodeEvent(LInvitationCodeEvent event) {
        // Uses the same fill-and-lock rule as the attribution label, on the main thread. A later
        // non-empty message overwrites the code already there, because setText still works on a
        // disabled field.
        try {
            String msg=event.getMsg();
            if(!TextUtils.isEmpty(msg)){
                binding.etSfCode.setText(msg);
                binding.etSfCode.setEnabled(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void initCallback(){
        callback = new CNetCallBack() {
            @Override
            public void onSuccess(int id, String result) {
                // Ids that are not listed fall through and are ignored.
                switch (id){
                    case 130002:{
                        //获取随机数据
                        LRandomModel data = CGsonUtils.fromJson(result, LRandomModel.class);
                        // A null parse leaves the current name and avatar unchanged. Otherwise the
                        // fetched nickname replaces whatever the user typed, so the refresh button
                        // discards edits.
                        if(data!=null){
                            binding.etName.setText(data.getNick_name());
                            iconUrl=data.getIcon_url();
                            CGlideUtils.loadImage(LSexActivity_skin2.this,iconUrl,binding.ivSelectPhoto);
                        }
                    }
                    break;
                    case 130003:
                        //解析注册数据
                        CUserModel cUserModel = CGsonUtils.fromJson(result, CUserModel.class);
                        if(cUserModel!=null){
                            // Registration counts as successful only when ct_id is non-empty.
                            // Otherwise the same login_error toast as for a null parse is shown.
                            if(!StringUtils.isEmpty(cUserModel.getCt_id())){
                                // Saved before the IM login because that login's success handler
                                // re-reads the user from storage.
                                CMMKVUtils.saveUser(cUserModel);

                                MyUtils.logFacebookRegistration(LSexActivity_skin2.this,loginType);

                                // Uses the same loginType as register(), so account and quick
                                // logins both get the last token in trackLoginType.
                                trackLoginType(loginType);

                                MyUtils.trackTenjinEvent("EVENT_REGISTER");
                                //登录即时通讯
                                try {
                                    // Signs in to the IM service with the accid and token from the
                                    // registration response. The code after this call does not
                                    // wait for the callback, so the navigation below runs without
                                    // waiting for the IM login.
                                    EMClient.getInstance().login(cUserModel.getYunxin_accid(), cUserModel.getYunxin_token(), new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            try {
                                                // Loads groups and conversations, then pushes the
                                                // stored nickname and avatar as the IM profile. Both
                                                // outcomes of that update are ignored.
                                                EMClient.getInstance().groupManager().loadAllGroups();
                                                EMClient.getInstance().chatManager().loadAllConversations();
                                                CUserModel cUserModel=CMMKVUtils.getUser();
                                                if(cUserModel!=null){
                                                    EMUserInfo userInfo = new EMUserInfo();
                                                    userInfo.setUserId(EMClient.getInstance().getCurrentUser());
                                                    userInfo.setNickName(cUserModel.getNickname());
                                                    userInfo.setAvatarUrl(cUserModel.getIcon_url());
                                                    EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String s) {}

                                                        @Override
                                                        public void onError(int i, String s) {}
                                                    });
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });
                                }catch (IllegalArgumentException e){
                                    // An IllegalArgumentException from the login call is only
                                    // logged, and the flow still goes on to the config check and
                                    // navigation.
                                    e.printStackTrace();
                                }
                                //判断是否有配置信息
                                if(CMMKVUtils.getConfig()!=null){
                                    // With a cached config, the home route opens and
                                    // LFinishPageEvent is posted right away. Otherwise the 130020
                                    // response does the same after saving the config.
                                    CRouterUtils.navigate("/home/activity/hhomeactivity");
                                    CBusUtils.post(new LFinishPageEvent());
                                }else{
                                    //重新获取配置
                                    requestConfig();
                                }
                            }else{
                                CToastUtils.showShortToast(LSexActivity_skin2.this, getString(R.string.login_error));
                            }
                        }else{
                            CToastUtils.showShortToast(LSexActivity_skin2.this, getString(R.string.login_error));
                        }
                        break;
                    case 140106:{
                        // Builds the avatar URL by putting the stored cali value in front of the
                        // result. For example, a stored "P" and a result "x.png" give "Px.png".
                        // The image view is not reloaded here.
                        String cali = CMMKVUtils.getString("cali");
                        iconUrl=cali+result;
                        }
                        break;
                    case 130020:{
                        //解析配置数据
                        CConfigModel cConfigModel = CGsonUtils.fromJson(result, CConfigModel.class);
                        if(cConfigModel!=null){
                            // The config is stored before navigating, so later
                            // CMMKVUtils.getConfig() checks find it. A null parse shows net_error
                            // and keeps the user on this screen.
                            CMMKVUtils.saveConfig(cConfigModel);
                            CRouterUtils.navigate("/home/activity/hhomeactivity");
                            CBusUtils.post(new LFinishPageEvent());
                        }else{
                            CToastUtils.showShortToast(LSexActivity_skin2.this, getString(R.string.net_error));
                        }
                    }
                    break;
                }


            }

            @Override
            public void onFailure(int id, int code, String result) {
                // Every failed request, whatever its id, only shows the result text as a toast. No
                // state is reset, so the user can tap again.
                CToastUtils.showShortToast(LSexActivity_skin2.this, result);
            }
        };
    }

    public final void loadIntentExtras(){
        try {
            if(getIntent()!=null){
                // With a null intent all three fields stay null, which register treats as a quick
                // login.
                loginFrom=getIntent().getStringExtra("login_from");
                loginType=getIntent().getStringExtra("login_type");
                loginId=getIntent().getStringExtra("id");
            }
            //账号登录，不需要loginType和loginId
            if("1".equals(loginFrom)){
                // The blanked type makes register send login_type quick with no provider id.
                loginType="";
                loginId="";
                binding.tvAccount.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 随机生成用户信息
     */
    public final void requestRandomUser() {
        // The response is handled by case 130002 of the shared callback. The refresh button calls
        // this method as well.
        CNetUtils.sendDefaultRequest(this, 130002, "https://app.example/api/user/randomUserInfo", callback);
    }

    /**
     * 注册新用户
     */
    public final void register() {
        // Adds profile fields to the common parameters. A null iconUrl or sex is put into the map
        // as null.
        HashMap<String,String> map = CNetUtils.buildCommonParams(this);
        map.put("sex",sex);
        map.put("nickname",binding.etName.getText().toString().trim());
        map.put("icon_url",iconUrl);
        // Worked cases: "facebook" with id 42 adds login_type=facebook and facebook_id=42, and
        // "google" adds google_id instead. Null, blank or any other type sends login_type=quick
        // and no id key.
        if("facebook".equals(loginType)){
            map.put("login_type",loginType);
            map.put("facebook_id",loginId);
        }else if("google".equals(loginType)){
            map.put("login_type",loginType);
            map.put("google_id",loginId);
        }else{
            map.put("login_type","quick");
        }
        try {
            // The invitation code is sent as pid only when non-empty. Unlike the nickname, it is
            // not trimmed.
            String sfCode=binding.etSfCode.getText().toString();
            if(!TextUtils.isEmpty(sfCode)){
                map.put("pid",sfCode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The response is handled by case 130003 of the shared callback.
        CNetUtils.sendRequestWithParams(this, 130003, "https://app.example/api/user/registerNew", map, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lFinishPageEvent(LFinishPageEvent event) {
        try {
            // Closes this screen, on the main thread, for any LFinishPageEvent delivered to it.
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops invitation or finish events from reaching a destroyed screen.
        CEventUtils.unregister(this);
    }

    public final void requestConfig(){
        // Called only when no config is cached after registration. The result is handled by case
        // 130020.
        CNetUtils.sendDefaultRequest(this, 130020, "https://app.example/api/system/getConfig", callback);
    }

    /**
     * Sends one Adjust event per registration, chosen by login type. Any value other than
     * "facebook" or "google", null included, takes the last token.
     */
    public final void trackLoginType(String loginType) {
        if ("facebook".equals(loginType)) {
            MyUtils.trackAdjustEvent("1b3k1b");
        } else if ("google".equals(loginType)) {
            MyUtils.trackAdjustEvent("2c7ent");
        } else {
            MyUtils.trackAdjustEvent("q8psdh");
        }
    }
}
