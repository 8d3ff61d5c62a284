/*
 * Event LJumpUtils posts on the event bus for the loginWx route.
 */
package com.alledex.login.model;

public class WxLoginEvent {

  public void setLoginCode(String loginCode) {
  }

  public void setLoginType(String loginType) {
  }
}
