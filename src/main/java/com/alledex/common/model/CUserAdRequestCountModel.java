/*
 * Carries per-user ad settings: a lock flag, two counters, six booleans that each say whether one
 * ad slot should be filled, and four id or text values. No constructor is declared, so every
 * boolean starts false, every int 0 and every String null until set.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CUserAdRequestCountModel extends CBaseModel {
    /**
     * Its getter is isIs_lock, the is prefix for boolean getters added on top of the field name,
     * the same pattern as the check flags below.
     */
    public boolean is_lock;
    public int tel_inc_num;
    public boolean tel_video_check; //是否填充播放电话视频广告
    public boolean gift_check; //是否填充播放礼物广告
    public boolean zb_video_check; //是否填充播放直播广告
    public boolean home_check;  //是否填充播放首页视频广告
    public boolean look_video_check; //是否填充播放视频广告
    public boolean im_check;    //是否填充播放首条消息广告

    /**
     * add_num and tel_inc_num are separate counters with separate accessors; nothing here relates
     * one to the other.
     */
    public int add_num;
    /**
     * applovin_id, vmess_url and ad_id are independent strings with no checks; an empty value is
     * stored as given.
     */
    public String applovin_id;
    public String vmess_url;
    public String ad_id;
    /**
     * Stored as free text; no constants here limit its values, so comparisons must match the exact
     * strings supplied.
     */
    public String type;

    public int getAdd_num() {
        return add_num;
    }

    public void setAdd_num(int add_num) {
        this.add_num = add_num;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getVmess_url() {
        return vmess_url;
    }

    public void setVmess_url(String vmess_url) {
        this.vmess_url = vmess_url;
    }

    public String getApplovin_id() {
        return applovin_id;
    }

    public void setApplovin_id(String applovin_id) {
        this.applovin_id = applovin_id;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public int getTel_inc_num() {
        return tel_inc_num;
    }

    public void setTel_inc_num(int tel_inc_num) {
        this.tel_inc_num = tel_inc_num;
    }

    public boolean isTel_video_check() {
        return tel_video_check;
    }

    public void setTel_video_check(boolean tel_video_check) {
        this.tel_video_check = tel_video_check;
    }

    public boolean isGift_check() {
        return gift_check;
    }

    public void setGift_check(boolean gift_check) {
        this.gift_check = gift_check;
    }

    public boolean isZb_video_check() {
        return zb_video_check;
    }

    public void setZb_video_check(boolean zb_video_check) {
        this.zb_video_check = zb_video_check;
    }

    public boolean isHome_check() {
        return home_check;
    }

    public void setHome_check(boolean home_check) {
        this.home_check = home_check;
    }

    public boolean isLook_video_check() {
        return look_video_check;
    }

    public void setLook_video_check(boolean look_video_check) {
        this.look_video_check = look_video_check;
    }

    public boolean isIm_check() {
        return im_check;
    }

    public void setIm_check(boolean im_check) {
        this.im_check = im_check;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
