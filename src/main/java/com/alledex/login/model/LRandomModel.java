/*
 * Data model extending CBaseModel that holds an icon URL and a nickname as public fields, with
 * plain getters and setters.
 */
package com.alledex.login.model;

import com.alledex.common.base.CBaseModel;

public class LRandomModel extends CBaseModel {
  public String icon_url;
  public String nick_name;

  public String getIcon_url() {
    return icon_url;
  }

  public String getNick_name() {
    return nick_name;
  }

  public void setIcon_url(String icon_url) {
    this.icon_url = icon_url;
  }

  public void setNick_name(String nick_name) {
    this.nick_name = nick_name;
  }
}
