/*
 * Holds an icon address and a nickname as two public strings, each with a getter and setter that
 * pass values through unchanged; both start null.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HNewsUserModel extends CBaseModel {

    public String icon_url;
    public String nickname;

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
