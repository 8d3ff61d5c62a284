/*
 * Describes one list entry with nineteen String fields: profile data such as nickname, sex, city
 * and icon, need_diamond_num and need_minute, several status flags, and a group of video fields.
 * Each field is public, and its getter and setter only read or assign it, so no value is validated
 * or defaulted. VoOverInfoModel holds a list of these in randVideo.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

public class VoVoiceListModel extends CBaseModel {
    /**
     * own_id is kept as an opaque String, and nothing here checks it against other ids.
     */
    public String own_id;
    public String icon;
    public String nickname;
    public String sex;
    public String city;
    public String no_stranger_msg;
    /**
     * need_diamond_num and need_minute are Strings, so any calculation combining them needs both
     * parsed first: for instance, "20" and "1" must become 20 and 1. A null or non-numeric value
     * is not caught here.
     */
    public String need_diamond_num;
    public String need_minute;
    /**
     * guard_status and guardian_url are independent, so setting a status does not fill in or clear
     * the url.
     */
    public String guard_status;
    public String guardian_url;
    /**
     * is_online, like video_status, is a String flag, so callers must compare its text rather than
     * test it as a boolean. A null value means it was never set.
     */
    public String is_online;
    public String recommend_tag;
    public String user_sign;
    public String level_star;
    /**
     * The five video_ fields form one group on the same entry, and none is set from the others. A
     * partial update can therefore leave video_id and video_icon out of step with each other.
     */
    public String video_type;
    public String video_status;
    public String video_icon;
    public String video_name;
    public String video_id;

    public String getOwn_id() {
        return own_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getNo_stranger_msg() {
        return no_stranger_msg;
    }

    public String getNeed_diamond_num() {
        return need_diamond_num;
    }

    public String getNeed_minute() {
        return need_minute;
    }

    public String getGuard_status() {
        return guard_status;
    }

    public String getGuardian_url() {
        return guardian_url;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getRecommend_tag() {
        return recommend_tag;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public String getLevel_star() {
        return level_star;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getVideo_icon() {
        return video_icon;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setOwn_id(String own_id) {
        this.own_id = own_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNo_stranger_msg(String no_stranger_msg) {
        this.no_stranger_msg = no_stranger_msg;
    }

    public void setNeed_diamond_num(String need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    public void setNeed_minute(String need_minute) {
        this.need_minute = need_minute;
    }

    public void setGuard_status(String guard_status) {
        this.guard_status = guard_status;
    }

    public void setGuardian_url(String guardian_url) {
        this.guardian_url = guardian_url;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setRecommend_tag(String recommend_tag) {
        this.recommend_tag = recommend_tag;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public void setLevel_star(String level_star) {
        this.level_star = level_star;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public void setVideo_icon(String video_icon) {
        this.video_icon = video_icon;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
