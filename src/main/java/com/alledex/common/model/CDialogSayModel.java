/*
 * Mutable record pairing say_text and its say_text_id with text values such as nickname, city and
 * sex. Each public field has a getter and setter that only read or write it, and unset fields read
 * as null.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

/**
 * Adds only fields and accessors to CBaseModel and calls nothing in it.
 */
public class CDialogSayModel extends CBaseModel {
    public String city;
    public String ct_id;
    public String icon_url;
    public String nickname;
    public String say_text;//说话内容
    public String say_text_id;
    public String sex;
    public String yunxin_accid;

    public String getCity() {
        return city;
    }

    public String getCt_id() {
        return ct_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSay_text() {
        return say_text;
    }

    public String getSay_text_id() {
        return say_text_id;
    }

    public String getSex() {
        return sex;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the text exactly as given, with no trimming or length limit, and null is accepted.
     */
    public void setSay_text(String say_text) {
        this.say_text = say_text;
    }

    public void setSay_text_id(String say_text_id) {
        this.say_text_id = say_text_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
