/*
 * Holds seven text attributes about one party to a call, each reachable through its public field
 * or through a getter and setter that only read or assign it. VoCallModel holds two of these, in
 * u_user_info and user_info.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

public class VCallInfoModel extends CBaseModel {
    public String age;
    public String nickname;
    public String icon_url;
    /**
     * need_diamond_num, need_minute and price_info are Strings, not numbers, so any arithmetic
     * needs the caller to parse them first. A field never set stays null, and non-numeric text is
     * not rejected here.
     */
    public String need_diamond_num;
    public String need_minute;
    public String price_info;
    public String sex;

    public String getAge() {
        return age;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNeed_diamond_num() {
        return need_diamond_num;
    }

    public String getNeed_minute() {
        return need_minute;
    }

    public String getPrice_info() {
        return price_info;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNeed_diamond_num(String need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    public void setNeed_minute(String need_minute) {
        this.need_minute = need_minute;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
