/*
 * Holds ten String fields describing one profile-like record, each with a public field plus a
 * plain getter and setter. Nothing is converted or validated, so all values, including
 * need_diamond_num and need_minute, stay text and read null until set.
 */
package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

/**
 * Shares its simple name with com.alledex.common.model.ZbInfoModel, which VRefreshMatchDialogEvent
 * uses. They are different types, so the import or qualifier decides which one is meant.
 */
public class ZbInfoModel extends CBaseModel {

    public String age;
    /**
     * call_video_url and icon_url are plain Strings; no format or scheme check is made when they
     * are set.
     */
    public String call_video_url;
    public String distance;

    public String icon_url;
    /**
     * These two names also appear in VVideoListModel, also as Strings; both classes extend
     * CBaseModel directly and share nothing else, so values must be copied field by field to move
     * between them.
     */
    public String need_diamond_num;
    public String need_minute;
    public String nickname;
    public String price_info;

    public String sex;

    public String user_introduce;

    public String getAge() {
        return age;
    }

    public String getCall_video_url() {
        return call_video_url;
    }

    public String getDistance() {
        return distance;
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

    public String getNickname() {
        return nickname;
    }

    public String getPrice_info() {
        return price_info;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    /**
     * age is text here, not a number, so an empty or non-numeric value is stored as given.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setCall_video_url(String call_video_url) {
        this.call_video_url = call_video_url;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }
}
