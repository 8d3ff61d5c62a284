/*
 * Describes one profile: its ids, age, sex, nickname, icon, intro text, call video link, pricing
 * fields and distance. Every field is a String whose getter and setter only read or write it.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class ZbInfoModel extends CBaseModel {

    public String zb_ct_id;

    public String zb_user_id;

    /**
     * age is also a String, so any ordering or range check on it must convert it first.
     */
    public String age;

    public String sex;

    public String nickname;

    public String icon_url;

    public String user_introduce;

    public String call_video_url;

    /**
     * Stored as text, unlike the int need_diamond_num in CUserNeedDiamondModel. Any comparison or
     * arithmetic needs a parse first, and an unset value is null rather than 0.
     */
    public String need_diamond_num;

    /**
     * Also text. The class does not relate it to need_diamond_num or price_info, so whoever fills
     * the object has to keep them consistent.
     */
    public String need_minute;


    public String price_info;

    public String distance;

    public String getZb_ct_id() {
        return zb_ct_id;
    }

    public void setZb_ct_id(String zb_ct_id) {
        this.zb_ct_id = zb_ct_id;
    }

    public String getZb_user_id() {
        return zb_user_id;
    }

    public void setZb_user_id(String zb_user_id) {
        this.zb_user_id = zb_user_id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public String getCall_video_url() {
        return call_video_url;
    }

    public void setCall_video_url(String call_video_url) {
        this.call_video_url = call_video_url;
    }

    public String getNeed_diamond_num() {
        return need_diamond_num;
    }

    public void setNeed_diamond_num(String need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    public String getNeed_minute() {
        return need_minute;
    }

    public void setNeed_minute(String need_minute) {
        this.need_minute = need_minute;
    }

    public String getPrice_info() {
        return price_info;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
