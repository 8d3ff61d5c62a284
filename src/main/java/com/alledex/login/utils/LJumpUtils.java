/*
 * Turns jump requests addressed to the login module into event-bus posts instead of opening
 * screens. ARouter finds it by its route path. jump compares fromPage with two route strings and
 * posts the matching event. Any other value does nothing, and the loginWx route also posts nothing
 * when model is null. Exceptions from either branch are caught and printed, so a failed post never
 * reaches the caller.
 */
package com.alledex.login.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.login.model.LInvitationCodeEvent;
import com.alledex.login.model.WxLoginEvent;

/**
 * 登录模块跳转接口，供路由调用
 */
@Route(path = "/login/utils/ljumputils")
public class LJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void jump(FragmentActivity activity, String fromPage, CIPModel model) {
        try {
            if ("/login/e/loginWx".equals(fromPage)) {
                if (model != null) {
                    WxLoginEvent wxLoginEvent = new WxLoginEvent();
                    wxLoginEvent.setLoginType(model.getWx_login_type());
                    wxLoginEvent.setLoginCode(model.getWx_login_code());
                    CEventUtils.post(wxLoginEvent);
                }
            } else if ("/login/e/invitation/code".equals(fromPage)) {//邀请码
                CEventUtils.post(new LInvitationCodeEvent(model.getMsg()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
