/*
 * Holds the fields of one message as a flat set: msg_type and msg, call and tel identifiers and
 * status, gift values, and two nested CUserModel records. Most values are Strings, while
 * call_back_status and availableSeconds are ints. The accessors only read or assign the public
 * fields, so nothing is parsed, defaulted or validated. VoRefreshInviteEvent carries an instance
 * of this class by reference.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CUserModel;

public class VoMqttResultModel extends CBaseModel {
    public String msg_type;
    public String msg;
    public String call_type;
    /**
     * Because call_back_status is an int, it starts at 0 and is never null. A 0 read back
     * therefore cannot be told apart from a message that never set it.
     */
    public int call_back_status;
    /**
     * call_version_name is a String kept as given, and nothing here compares versions.
     */
    public String call_version_name;
    /**
     * diamond_num, gift_img and quantity repeat names from VoGiftModel and VoGiftResultModel, but
     * they are independent fields held only in this object.
     */
    public String diamond_num;
    public String gift_img;
    public String quantity;


    public String tel_id;
    public String zb_user_id;
    public String tel_type;
    /**
     * is_virtual is a String, not a boolean, so callers compare its text rather than test it
     * directly. A null value means it was never set.
     */
    public String is_virtual;

    /**
     * availableSeconds is an int, while hang_up_time_limit is a String. Arithmetic that mixes them
     * needs the String parsed first: for example, "60" must become 60 before it is set against
     * availableSeconds. Like call_back_status, availableSeconds reads 0 when never set.
     */
    public int availableSeconds;
    public String tel_channel_id;
    public String hang_up_time_limit;
    public String tel_status;
    public String zb_ct_id;
    /**
     * zb_user_info and user_info hold CUserModel references as given. The setters store the
     * caller's object, so later changes to that object show through here.
     */
    public CUserModel zb_user_info;
    public String wish_gift_status;
    public CUserModel user_info;
    /**
     * This class has only gif_id, with no separate gift_id field, unlike VoGiftResultModel.
     */
    public String gif_id;
    public String virtual_url;

    public int getAvailableSeconds() {
        return availableSeconds;
    }

    public String getTel_channel_id() {
        return tel_channel_id;
    }

    public String getHang_up_time_limit() {
        return hang_up_time_limit;
    }

    public String getTel_status() {
        return tel_status;
    }

    public String getZb_ct_id() {
        return zb_ct_id;
    }

    public CUserModel getUser_info() {
        return user_info;
    }

    public String getWish_gift_status() {
        return wish_gift_status;
    }

    public CUserModel getZb_user_info() {
        return zb_user_info;
    }

    public void setAvailableSeconds(int availableSeconds) {
        this.availableSeconds = availableSeconds;
    }

    public void setTel_channel_id(String tel_channel_id) {
        this.tel_channel_id = tel_channel_id;
    }

    public void setHang_up_time_limit(String hang_up_time_limit) {
        this.hang_up_time_limit = hang_up_time_limit;
    }

    public void setTel_status(String tel_status) {
        this.tel_status = tel_status;
    }

    public void setZb_ct_id(String zb_ct_id) {
        this.zb_ct_id = zb_ct_id;
    }

    public void setUser_info(CUserModel user_info) {
        this.user_info = user_info;
    }

    public void setWish_gift_status(String wish_gift_status) {
        this.wish_gift_status = wish_gift_status;
    }

    public void setZb_user_info(CUserModel zb_user_info) {
        this.zb_user_info = zb_user_info;
    }

    public void setCall_back_status(int call_back_status) {
        this.call_back_status = call_back_status;
    }

    public String getCall_version_name() {
        return call_version_name;
    }

    public void setCall_version_name(String call_version_name) {
        this.call_version_name = call_version_name;
    }

    public int getCall_back_status() {
        return call_back_status;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMsg() {
        return msg;
    }

    public String getCall_type() {
        return call_type;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getTel_id() {
        return tel_id;
    }

    public String getZb_user_id() {
        return zb_user_id;
    }

    public String getTel_type() {
        return tel_type;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public String getVirtual_url() {
        return virtual_url;
    }

    public void setVirtual_url(String virtual_url) {
        this.virtual_url = virtual_url;
    }



    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setZb_user_id(String zb_user_id) {
        this.zb_user_id = zb_user_id;
    }

    public void setTel_type(String tel_type) {
        this.tel_type = tel_type;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

}
