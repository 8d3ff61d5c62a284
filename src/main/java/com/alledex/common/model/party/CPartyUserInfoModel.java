/*
 * Describes one mic entry of a party room: mic_num, mic_state, the lock, leave and null markers,
 * and the user's id, nickname, icon, sex, levels, and heart and like counts, among other ints and
 * strings. CPartyRoomInfoModel.MicInfoDTO holds these as owner and in the micUsers list. Each
 * field has a plain getter and setter. Int markers such as is_lock, is_leave and is_null default
 * to 0 when never set.
 */
package com.alledex.common.model.party;

import com.alledex.common.base.CBaseModel;

public class CPartyUserInfoModel extends CBaseModel {

    /**
     * charm_level, wealth_level and online_level are Strings, while counters such as heart_num and
     * mic_like are ints, so comparing levels needs a parse.
     */
    public String charm_level;
    public int heart_num;
    public int mic_state;
    public int is_lock;
    public String gift_icon;
    public int mic_like;
    public String wealth_level;
    public int mic_num;
    public String mic_icon;
    public String mic_nickname;
    public int mic_token;
    public int is_leave;
    /**
     * is_null is an int flag, not a Java null check; an object without the value set reads it as
     * 0.
     */
    public int is_null;
    /**
     * Uses the same field name as CShowGiftDialogTopUserModel, which also has mic_icon and
     * mic_nickname.
     */
    public String mic_ct_id;
    public String sex;
    public String sc;
    public int im_type;
    public int time;
    public String online_level;
    /**
     * The boolean isZcAndZb shares its name with its getter. By JavaBeans naming, the pair
     * isZcAndZb/setZcAndZb describes a property called zcAndZb, not isZcAndZb.
     */
    public boolean isZcAndZb;

    public boolean isZcAndZb() {
        return isZcAndZb;
    }

    /**
     * Writes the isZcAndZb field directly; no other field changes with it.
     */
    public void setZcAndZb(boolean zcAndZb) {
        isZcAndZb = zcAndZb;
    }

    public String getCharm_level() {
        return charm_level;
    }

    public int getHeart_num() {
        return heart_num;
    }

    public int getMic_state() {
        return mic_state;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public int getMic_like() {
        return mic_like;
    }

    public String getWealth_level() {
        return wealth_level;
    }

    public int getMic_num() {
        return mic_num;
    }

    public String getMic_icon() {
        return mic_icon;
    }

    public String getMic_nickname() {
        return mic_nickname;
    }

    public int getMic_token() {
        return mic_token;
    }

    public void setCharm_level(String charm_level) {
        this.charm_level = charm_level;
    }

    public void setHeart_num(int heart_num) {
        this.heart_num = heart_num;
    }

    public void setMic_state(int mic_state) {
        this.mic_state = mic_state;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setMic_like(int mic_like) {
        this.mic_like = mic_like;
    }

    public void setWealth_level(String wealth_level) {
        this.wealth_level = wealth_level;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public void setMic_icon(String mic_icon) {
        this.mic_icon = mic_icon;
    }

    public void setMic_nickname(String mic_nickname) {
        this.mic_nickname = mic_nickname;
    }

    public void setMic_token(int mic_token) {
        this.mic_token = mic_token;
    }

    public int getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(int is_leave) {
        this.is_leave = is_leave;
    }

    public int getIs_null() {
        return is_null;
    }

    public void setIs_null(int is_null) {
        this.is_null = is_null;
    }

    public String getMic_ct_id() {
        return mic_ct_id;
    }

    public void setMic_ct_id(String mic_ct_id) {
        this.mic_ct_id = mic_ct_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public int getIm_type() {
        return im_type;
    }

    public void setIm_type(int im_type) {
        this.im_type = im_type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getOnline_level() {
        return online_level;
    }

    public void setOnline_level(String online_level) {
        this.online_level = online_level;
    }
}
