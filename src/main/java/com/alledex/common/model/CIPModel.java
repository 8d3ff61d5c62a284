/*
 * Mutable carrier for dozens of loosely related values: mostly strings, three ints, Hyphenate chat
 * messages, and nested user, ZbInfoModel and video models. Each value lives in a public field
 * whose getter and setter only read or write it, with no checks, copies or conversion, so field
 * access and accessor calls are interchangeable. No method depends on another or on call order.
 * Unset fields read as null, or 0 for the three ints, and numeric-looking strings such as prices,
 * counts and times must be parsed by whoever reads them.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Adds only fields and plain accessors on top of CBaseModel and calls nothing in it.
 */
public class CIPModel extends CBaseModel {
    /**
     * Kept as text, so a value such as "60" must be parsed before any arithmetic, and null means
     * it was never set.
     */
    public String hang_up_time_limit;
    /**
     * One of only three int fields, so an unset model reports 0 here rather than null, and a real
     * zero cannot be told apart from a missing value.
     */
    public int availableSeconds;
    public String msg;
    public String msg_type;
    public String pay_result;
    public String send_ct_id;
    public String to_ct_id;
    /**
     * Free text with no fixed set of values enforced here; any comparison against it is a string
     * comparison, so case and spacing matter.
     */
    public String pay_type;//支付方式
    public String order_id;
    public String is_video;
    /**
     * Holds a reference to one Hyphenate EMMessage; the object is shared, not copied, so later
     * changes to that message show through getEmMessage.
     */
    public EMMessage emMessage;
    public String propsUseResult;
    public String group_id;
    /**
     * Independent of emMessage: this list and that single message are set separately, and nothing
     * here keeps them consistent.
     */
    public List<EMMessage> messages;
    public String refreshType;
    public String guardFrom;
    public String giftResult;
    public String giftType;
    public String sTopic;
    public String topType;
    /**
     * A single string, not a list; any list structure inside it is left to the reader to parse, as
     * is sayList below.
     */
    public String payList;
    public String sayList;
    /**
     * Nested models are held by reference and may be null; setting user_info leaves zb_user_info
     * untouched and the other way round.
     */
    public CUserModel user_info;
    public ZbInfoModel zb_user_info;
    public String match_price;
    public String mqtt_result;
    public String im_type;
    public String tel_status;
    /**
     * linkid, call_channel_id and tel_channel_id are separate fields; setting one does not fill
     * the others.
     */
    public String linkid;
    public String friend_type;
    public String is_flow;
    public String call_channel_id;
    /**
     * An int like availableSeconds, so it defaults to 0, and any status compared against it must
     * be an int, not the string forms used by tel_status.
     */
    public int call_back_status;
    public String video_id;
    public String virtual_answer_tel;
    /**
     * A count held as text while like_num is an int: a count of 12 is stored here as "12" and must
     * be parsed, whereas like_num holds 12 directly and defaults to 0.
     */
    public String all_comment_num;
    public String is_virtual;
    public String open_topic_video;

    /**
     * URL strings are stored as given with no format check, so an empty string and null are both
     * possible and distinct.
     */
    public String virtual_video_url;
    public String virtual_img_url;

    /**
     * 提醒充值
     */
    public String charge_show;

    public String tel_channel_id;
    public String tel_type;
    public String tel_id;
    public String charge_show_event_key;
    /**
     * Text, not a number: a value such as "30" needs parsing, and an empty string is stored as is
     * rather than treated as absent.
     */
    public String second;

    public String is_like;//点赞
    public int like_num;//点赞数量
    public String lock_video;
    public String lock_from;
    public String lock_price;
    public String wx_login_type;//微信登录
    public String wx_login_code;

    public String pay_wx;

    public String wish_gift;
    public String product_id;
    public String pay_start_location;
    /**
     * Kept as a string, so any time format is possible and none is checked here. Ordering two such
     * values as strings only matches time order if both share one fixed-width format.
     */
    public String tel_start_time;
    public String select_photo;
    public String google_info;
    public String identity_type;

    public String call_from;
    public String call_version_name;
    public String em_id;
    /**
     * A nested video model, stored and returned by the same reference; null until setAfter_video
     * is called.
     */
    public CTelVirtualVideoModel after_video;

    public CTelVirtualVideoModel getAfter_video() {
        return after_video;
    }

    public String getIdentity_type() {
        return identity_type;
    }

    public String getGoogle_info() {
        return google_info;
    }

    public String getSelect_photo() {
        return select_photo;
    }

    public String getTel_start_time() {
        return tel_start_time;
    }

    public String getPay_start_location() {
        return pay_start_location;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getWish_gift() {
        return wish_gift;
    }

    public String getPay_wx() {
        return pay_wx;
    }

    /**
     * Reads lock_id, which is declared further down among the accessors. Inside methods Java lets
     * a field be used before its declaration, so this order changes nothing.
     */
    public String getLock_id() {
        return lock_id;
    }

    public String getLock_video() {
        return lock_video;
    }

    public String getLock_from() {
        return lock_from;
    }

    public String getLock_price() {
        return lock_price;
    }

    public String lock_id;

    public String getCall_from() {
        return call_from;
    }

    public String getCall_version_name() {
        return call_version_name;
    }

    public String getWx_login_type() {
        return wx_login_type;
    }

    public String getWx_login_code() {
        return wx_login_code;
    }

    public String getTel_type() {
        return tel_type;
    }

    public String getTel_id() {
        return tel_id;
    }


    public String getOpen_topic_video() {
        return open_topic_video;
    }

    public String getCharge_show() {
        return charge_show;
    }

    public String getHang_up_time_limit() {
        return hang_up_time_limit;
    }

    public String getMatch_price() {
        return match_price;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getIs_flow() {
        return is_flow;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getCall_back_status() {
        return call_back_status;
    }

    public String getCall_channel_id() {
        return call_channel_id;
    }

    public String getIm_type() {
        return im_type;
    }

    public String getTel_status() {
        return tel_status;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getRefreshType() {
        return refreshType;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to it or clearing it changes the list
     * every other holder of this model sees, and the result is null if no list was set.
     */
    public List<EMMessage> getMessages() {
        return messages;
    }

    public String getGuardFrom() {
        return guardFrom;
    }

    public String getGiftResult() {
        return giftResult;
    }

    public String getMqtt_result() {
        return mqtt_result;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getSayList() {
        return sayList;
    }

    public String getPropsUseResult() {
        return propsUseResult;
    }

    public CUserModel getUser_info() {
        return user_info;
    }

    public ZbInfoModel getZb_user_info() {
        return zb_user_info;
    }

    public String getTopType() {
        return topType;
    }

    public String getPayList() {
        return payList;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_result() {
        return pay_result;
    }

    /**
     * Named from the field sTopic as written, with its lower-case s kept, giving getsTopic and
     * setsTopic rather than getSTopic.
     */
    public String getsTopic() {
        return sTopic;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getFriend_type() {
        return friend_type;
    }

    public String getIs_video() {
        return is_video;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public String getEm_id() {
        return em_id;
    }

    public String getTel_channel_id() {
        return tel_channel_id;
    }

    public String getCharge_show_event_key() {
        return charge_show_event_key;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public String getAll_comment_num() {
        return all_comment_num;
    }

    public String getSecond() {
        return second;
    }

    public String getSend_ct_id() {
        return send_ct_id;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public int getAvailableSeconds() {
        return availableSeconds;
    }

    /**
     * Accepts any int, including negative values; no range is enforced, so a caller passing -5
     * gets -5 back from getAvailableSeconds.
     */
    public void setAvailableSeconds(int availableSeconds) {
        this.availableSeconds = availableSeconds;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String post_id;

    /**
     * question_id and post_id sit among the accessors rather than with the other fields, but they
     * behave like every other public String here.
     */
    public String question_id;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites msg with no trimming or length check.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVirtual_answer_tel() {
        return virtual_answer_tel;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getVirtual_video_url() {
        return virtual_video_url;
    }

    public String getVirtual_img_url() {
        return virtual_img_url;
    }

    /**
     * The setters from here down store their argument directly and accept null and empty values;
     * each one assigns only its own field.
     */
    public void setAfter_video(CTelVirtualVideoModel after_video) {
        this.after_video = after_video;
    }

    public void setAll_comment_num(String all_comment_num) {
        this.all_comment_num = all_comment_num;
    }

    public void setCall_back_status(int call_back_status) {
        this.call_back_status = call_back_status;
    }

    public void setCall_channel_id(String call_channel_id) {
        this.call_channel_id = call_channel_id;
    }

    public void setCall_from(String call_from) {
        this.call_from = call_from;
    }

    public void setCall_version_name(String call_version_name) {
        this.call_version_name = call_version_name;
    }

    public void setCharge_show(String charge_show) {
        this.charge_show = charge_show;
    }

    public void setCharge_show_event_key(String charge_show_event_key) {
        this.charge_show_event_key = charge_show_event_key;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public void setEm_id(String em_id) {
        this.em_id = em_id;
    }

    public void setFriend_type(String friend_type) {
        this.friend_type = friend_type;
    }

    public void setGiftResult(String giftResult) {
        this.giftResult = giftResult;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setGoogle_info(String google_info) {
        this.google_info = google_info;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGuardFrom(String guardFrom) {
        this.guardFrom = guardFrom;
    }

    public void setHang_up_time_limit(String hang_up_time_limit) {
        this.hang_up_time_limit = hang_up_time_limit;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public void setIm_type(String im_type) {
        this.im_type = im_type;
    }

    public void setIs_flow(String is_flow) {
        this.is_flow = is_flow;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setLock_from(String lock_from) {
        this.lock_from = lock_from;
    }

    public void setLock_id(String lock_id) {
        this.lock_id = lock_id;
    }

    public void setLock_price(String lock_price) {
        this.lock_price = lock_price;
    }

    public void setLock_video(String lock_video) {
        this.lock_video = lock_video;
    }

    public void setMatch_price(String match_price) {
        this.match_price = match_price;
    }

    /**
     * Stores the caller's list without copying it, so the caller and this model share it from then
     * on.
     */
    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
    }

    public void setMqtt_result(String mqtt_result) {
        this.mqtt_result = mqtt_result;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setOpen_topic_video(String open_topic_video) {
        this.open_topic_video = open_topic_video;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayList(String payList) {
        this.payList = payList;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    public void setPay_start_location(String pay_start_location) {
        this.pay_start_location = pay_start_location;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_wx(String pay_wx) {
        this.pay_wx = pay_wx;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setPropsUseResult(String propsUseResult) {
        this.propsUseResult = propsUseResult;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }

    public void setSayList(String sayList) {
        this.sayList = sayList;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setSelect_photo(String select_photo) {
        this.select_photo = select_photo;
    }

    public void setSend_ct_id(String send_ct_id) {
        this.send_ct_id = send_ct_id;
    }

    public void setTel_channel_id(String tel_channel_id) {
        this.tel_channel_id = tel_channel_id;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setTel_start_time(String tel_start_time) {
        this.tel_start_time = tel_start_time;
    }

    public void setTel_status(String tel_status) {
        this.tel_status = tel_status;
    }

    public void setTel_type(String tel_type) {
        this.tel_type = tel_type;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public void setTopType(String topType) {
        this.topType = topType;
    }

    /**
     * Replaces only the reference: a previously set user model is not changed, and null clears the
     * field.
     */
    public void setUser_info(CUserModel user_info) {
        this.user_info = user_info;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVirtual_answer_tel(String virtual_answer_tel) {
        this.virtual_answer_tel = virtual_answer_tel;
    }

    public void setVirtual_img_url(String virtual_img_url) {
        this.virtual_img_url = virtual_img_url;
    }

    public void setVirtual_video_url(String virtual_video_url) {
        this.virtual_video_url = virtual_video_url;
    }

    public void setWish_gift(String wish_gift) {
        this.wish_gift = wish_gift;
    }

    public void setWx_login_code(String wx_login_code) {
        this.wx_login_code = wx_login_code;
    }

    public void setWx_login_type(String wx_login_type) {
        this.wx_login_type = wx_login_type;
    }

    public void setZb_user_info(ZbInfoModel zb_user_info) {
        this.zb_user_info = zb_user_info;
    }

    public void setsTopic(String sTopic) {
        this.sTopic = sTopic;
    }
}
