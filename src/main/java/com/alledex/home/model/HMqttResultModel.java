/*
 * Holds the fields of one received message as public mutable fields, each paired with a getter and
 * setter that read or write it directly with no checks or conversion. Nothing is set at
 * construction, so reference fields start null and the two int fields start 0 until a setter or a
 * direct write fills them. Most values, including ones that look like times, counts or flags, are
 * kept as text, so any comparison or arithmetic is left to the code that reads the object. Nested
 * user, stream and video objects are held by reference, not copied.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.ZbInfoModel;

public class HMqttResultModel extends CBaseModel {
    public String send_ct_id; //发起人的透传id —— 自己的
    public String to_ct_id; //接收人的透传id —— 对方的
    /**
     * Stored as text with no fixed set of values here, so matching it means comparing strings with
     * equals; == on Strings tests identity and can miss equal text.
     */
    public String msg_type;
    public String msg;

    public String virtual_url;
    public String virtual_answer_tel;
    public String zb_user_id;
    public String zb_ct_id; //直播透传id

    /**
     * tel_status and tel_type are also text even when they hold codes, so their values arrive as
     * strings and must be compared with equals.
     */
    public String tel_status;
    public String tel_type;
    public String tel_id;
    public String tel_channel_id;

    /**
     * A text flag rather than a boolean: an unset value is null, which is distinct from any text
     * value.
     */
    public String is_virtual;
    public String hang_up_time_limit;

    public String call_version_name;
    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    public int call_back_status;
    public String question_id;
    /**
     * Held by reference; getUser_info returns this same instance, so changes made through it are
     * seen by every holder of the model.
     */
    public CUserModel user_info;
    public String call_channel_id;
    /**
     * Declared Object, so it keeps whatever was assigned, for example a String or a Number;
     * readers must test with instanceof before casting, or a ClassCastException follows.
     */
    public Object zb_price;
    public String wish_gift;
    /**
     * Defaults to 0 and needs no parsing, unlike second below, which holds text.
     */
    public int availableSeconds;   //可用通话时长，单位s
    /**
     * Text rather than an int, so it is null until set and must be parsed before arithmetic.
     */
    public String second;

    public String call_video_url;
    public ZbInfoModel zb_user_info;

    /**
     * Stored as text, so any time arithmetic requires parsing it first; no format is enforced
     * here.
     */
    public String tel_start_time;
    public CTelVirtualVideoModel before_video; //连接前视频
    public CTelVirtualVideoModel after_video; //连接后视频

    public String im_type;
    public String call_type;

    public String getSend_ct_id() {
        return send_ct_id;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getVirtual_url() {
        return virtual_url;
    }

    public ZbInfoModel getZb_user_info() {
        return zb_user_info;
    }

    public String getVirtual_answer_tel() {
        return virtual_answer_tel;
    }

    public String getZb_user_id() {
        return zb_user_id;
    }

    public String getZb_ct_id() {
        return zb_ct_id;
    }

    public String getTel_id() {
        return tel_id;
    }

    public String getTel_channel_id() {
        return tel_channel_id;
    }

    public String getTel_type() {
        return tel_type;
    }

    public String getTel_status() {
        return tel_status;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public String getHang_up_time_limit() {
        return hang_up_time_limit;
    }

    public String getIm_type() {
        return im_type;
    }

    public String getCall_type() {
        return call_type;
    }

    public String getWish_gift() {
        return wish_gift;
    }

    public String getCall_channel_id() {
        return call_channel_id;
    }

    public CUserModel getUser_info() {
        return user_info;
    }

    public Object getZb_price() {
        return zb_price;
    }

    public int getCall_back_status() {
        return call_back_status;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getCall_version_name() {
        return call_version_name;
    }

    public int getAvailableSeconds() {
        return availableSeconds;
    }

    public String getSecond() {
        return second;
    }

    public String getCall_video_url() {
        return call_video_url;
    }

    public CTelVirtualVideoModel getBefore_video() {
        return before_video;
    }

    public CTelVirtualVideoModel getAfter_video() {
        return after_video;
    }

    public String getTel_start_time() {
        return tel_start_time;
    }

    /**
     * Setters store the given value as-is with no null check, so passing null clears the field.
     */
    public void setAfter_video(CTelVirtualVideoModel after_video) {
        this.after_video = after_video;
    }

    public void setBefore_video(CTelVirtualVideoModel before_video) {
        this.before_video = before_video;
    }

    public void setTel_start_time(String tel_start_time) {
        this.tel_start_time = tel_start_time;
    }

    public void setCall_video_url(String call_video_url) {
        this.call_video_url = call_video_url;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setZb_ct_id(String zb_ct_id) {
        this.zb_ct_id = zb_ct_id;
    }

    public void setAvailableSeconds(int availableSeconds) {
        this.availableSeconds = availableSeconds;
    }

    public void setCall_version_name(String call_version_name) {
        this.call_version_name = call_version_name;
    }

    public void setCall_back_status(int call_back_status) {
        this.call_back_status = call_back_status;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setCall_channel_id(String call_channel_id) {
        this.call_channel_id = call_channel_id;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public void setWish_gift(String wish_gift) {
        this.wish_gift = wish_gift;
    }

    public void setZb_price(Object zb_price) {
        this.zb_price = zb_price;
    }

    public void setUser_info(CUserModel user_info) {
        this.user_info = user_info;
    }

    public void setIm_type(String im_type) {
        this.im_type = im_type;
    }

    public void setHang_up_time_limit(String hang_up_time_limit) {
        this.hang_up_time_limit = hang_up_time_limit;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public void setTel_channel_id(String tel_channel_id) {
        this.tel_channel_id = tel_channel_id;
    }

    public void setTel_status(String tel_status) {
        this.tel_status = tel_status;
    }

    public void setTel_type(String tel_type) {
        this.tel_type = tel_type;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setZb_user_id(String zb_user_id) {
        this.zb_user_id = zb_user_id;
    }

    public void setVirtual_answer_tel(String virtual_answer_tel) {
        this.virtual_answer_tel = virtual_answer_tel;
    }

    public void setZb_user_info(ZbInfoModel zb_user_info) {
        this.zb_user_info = zb_user_info;
    }

    public void setSend_ct_id(String send_ct_id) {
        this.send_ct_id = send_ct_id;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVirtual_url(String virtual_url) {
        this.virtual_url = virtual_url;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
