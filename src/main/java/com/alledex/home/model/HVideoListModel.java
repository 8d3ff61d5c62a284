/*
 * Holds one list entry's video, owner and pricing details as public fields with a getter and
 * setter each, all passing values through unchanged. Nearly everything is text, including prices,
 * counts and status flags, so readers parse or compare strings themselves. Reference fields start
 * null except age, which starts as the string "0"; the two int fields start 0. Nothing validates
 * or links the fields, so a half-filled entry is possible.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HVideoListModel extends CBaseModel {
    public String video_icon;
    public String video_name;
    public String own_id;
    public String video_type;
    /**
     * need_minute and coin_num are text, so numeric use needs parsing first and must handle null.
     */
    public String need_minute;
    public String coin_num;
    public String city;
    public String identity;
    public String nickname;
    public String sex;
    /**
     * A text flag, not a boolean; compare with equals and treat null as unset.
     */
    public String is_online;
    /**
     * Kept as text, so it can hold formatted or non-numeric content and must be parsed before
     * arithmetic.
     */
    public String price_info; //价格
    public String user_sign; //标签
    /**
     * Text status with no fixed values here; compare with equals.
     */
    public String video_status;
    public String no_stranger_msg;
    public String user_introduce; //个人介绍
    public String video_id; //视频ID
    public String guardian_url; // 守护小图标icon

    public String guard_status;
    /**
     * Text, not a number, like the other price fields; parse before comparing amounts.
     */
    public String need_diamond_num;
    /**
     * The only field with a default: getAge returns "0" rather than null when nothing was set.
     * setAge(null) still stores null, so the default does not survive an explicit null.
     */
    public String age = "0";
    public String level_star;


    /**
     * Primitive ints, so an unset status reads 0, the same as an explicit 0.
     */
    public int say_hi_status;
    public int is_vip;

    public int getSay_hi_status() {
        return say_hi_status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getGuard_status() {
        return guard_status;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public String getNo_stranger_msg() {
        return no_stranger_msg;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getGuardian_url() {
        return guardian_url;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public String getPrice_info() {
        return price_info;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getVideo_icon() {
        return video_icon;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getNeed_minute() {
        return need_minute;
    }

    public String getOwn_id() {
        return own_id;
    }

    public String getCity() {
        return city;
    }

    public String getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getNeed_diamond_num() {
        return need_diamond_num;
    }

    public String getAge() {
        return age;
    }

    public String getLevel_star() {
        return level_star;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOwn_id(String own_id) {
        this.own_id = own_id;
    }

    public void setNeed_minute(String need_minute) {
        this.need_minute = need_minute;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_icon(String video_icon) {
        this.video_icon = video_icon;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public void setGuardian_url(String guardian_url) {
        this.guardian_url = guardian_url;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public void setNo_stranger_msg(String no_stranger_msg) {
        this.no_stranger_msg = no_stranger_msg;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setGuard_status(String guard_status) {
        this.guard_status = guard_status;
    }

    public void setNeed_diamond_num(String need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    /**
     * Replaces the "0" default outright; there is no check that the text is numeric.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setLevel_star(String level_star) {
        this.level_star = level_star;
    }

    public void setSay_hi_status(int say_hi_status) {
        this.say_hi_status = say_hi_status;
    }

    /**
     * Accepts any int; nothing limits it to particular values.
     */
    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }
}
