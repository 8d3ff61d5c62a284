/*
 * Data model extending CBaseModel that pairs an id and a login type with a login code and a
 * CUserModel, each behind a plain getter and setter.
 */
package com.alledex.login.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CUserModel;

public class LUserInfoModel extends CBaseModel {
  public String id;
  public String login_type;
  public String logincode;
  public CUserModel userinfo;

  public String getId() {
    return id;
  }

  public String getLogin_type() {
    return login_type;
  }

  /**
   * getCode and setCode read and write the logincode field even though their names differ from the
   * field's name.
   */
  public String getCode() {
    return logincode;
  }

  public CUserModel getUserinfo() {
    return userinfo;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLogin_type(String login_type) {
    this.login_type = login_type;
  }

  public void setCode(String code) {
    this.logincode = code;
  }

  public void setUserinfo(CUserModel userinfo) {
    this.userinfo = userinfo;
  }

}
