/*
 * Holds the data of one invite as plain mutable state: eighteen public fields, each paired with a
 * getter and setter that read or write it directly, with no checking, copying or defaults. The
 * class extends CBaseModel and holds three other model types (ZbInfoModel, CUserModel and
 * CTelVirtualVideoModel) by reference. Callers may use either the fields or the accessors. Both
 * reach the same storage, so a write through one is seen through the other at once.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.ZbInfoModel;

public class GoInviteEvent extends CBaseModel{

    public String call_type;
    public String im_type;
    public String question_id;
    public String tel_id;
    /**
     * Kept as a String and never parsed here, so a caller that needs a number must convert it and
     * handle null or non-numeric text.
     */
    public String hang_up_time_limit;
    public String type;
    /**
     * zb_user_info and user_info hold other model objects by reference and stay null until set, so
     * reading through them needs a null check first.
     */
    public ZbInfoModel zb_user_info;
    public String zb_ct_id;
    public String msg_type;
    public CUserModel user_info;
    public String call_channel_id;
    /**
     * A String, not a boolean. Its accepted values are not fixed by this class, and it is null
     * until set.
     */
    public String is_virtual;
    public String virtual_answer_tel;
    /**
     * Both video models are stored as the caller's own object, so later changes to that object
     * show through this event.
     */
    public CTelVirtualVideoModel after_video;
    public CTelVirtualVideoModel before_video;
    /**
     * These two are int, so an unset instance reports 0 rather than null, and callers cannot tell
     * 0 from never set.
     */
    public int availableSeconds;
    public int call_back_status;
    public String call_version_name;

    public String getCall_version_name() {
        return call_version_name;
    }

    public void setCall_version_name(String call_version_name) {
        this.call_version_name = call_version_name;
    }

    public int getCall_back_status() {
        return call_back_status;
    }

    public void setCall_back_status(int call_back_status) {
        this.call_back_status = call_back_status;
    }

    public int getAvailableSeconds() {
        return availableSeconds;
    }

    public void setAvailableSeconds(int availableSeconds) {
        this.availableSeconds = availableSeconds;
    }

    public CTelVirtualVideoModel getAfter_video() {
        return after_video;
    }

    public void setAfter_video(CTelVirtualVideoModel after_video) {
        this.after_video = after_video;
    }

    public CTelVirtualVideoModel getBefore_video() {
        return before_video;
    }

    public void setBefore_video(CTelVirtualVideoModel before_video) {
        this.before_video = before_video;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getVirtual_answer_tel() {
        return virtual_answer_tel;
    }

    public void setVirtual_answer_tel(String virtual_answer_tel) {
        this.virtual_answer_tel = virtual_answer_tel;
    }

    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public String getIm_type() {
        return im_type;
    }

    public void setIm_type(String im_type) {
        this.im_type = im_type;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getTel_id() {
        return tel_id;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public String getHang_up_time_limit() {
        return hang_up_time_limit;
    }

    public void setHang_up_time_limit(String hang_up_time_limit) {
        this.hang_up_time_limit = hang_up_time_limit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ZbInfoModel getZb_user_info() {
        return zb_user_info;
    }

    public void setZb_user_info(ZbInfoModel zb_user_info) {
        this.zb_user_info = zb_user_info;
    }

    public String getZb_ct_id() {
        return zb_ct_id;
    }

    public void setZb_ct_id(String zb_ct_id) {
        this.zb_ct_id = zb_ct_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public CUserModel getUser_info() {
        return user_info;
    }

    public void setUser_info(CUserModel user_info) {
        this.user_info = user_info;
    }

    public String getCall_channel_id() {
        return call_channel_id;
    }

    public void setCall_channel_id(String call_channel_id) {
        this.call_channel_id = call_channel_id;
    }

}
