package com.alledex.login.model;

/**
 * Description:关闭登录注册界面
 */

public class LFinishPageEvent {
}
