/*
 * Pairs a nickname with an SAttestInfoModel in msg; setters store the given reference as is, and
 * msg stays null until set.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SAttestModel extends CBaseModel {

    public SAttestInfoModel msg;
    public String nickname;

    public SAttestInfoModel getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setMsg(SAttestInfoModel msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
