/*
 * Represents one push message as mutable fields: ids and type codes as ints, text parts, links and
 * times as strings. It can be built empty and filled through setters, or built in one call through
 * the twelve-argument constructor. The two constants name the values expected in msg_type.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CPushMsgModel extends CBaseModel {
    /**
     * Compare msg_type against these constants rather than bare numbers; a value other than 0 or 1
     * is stored without complaint.
     */
    public static final int MSG_TYPE_TEXT = 0; //文本消息
    public static final int MSG_TYPE_PIC = 1;   //图片

    public String msgid;
    /**
     * The explicit 0 matches the int default, so an empty instance has push_type, push_event and
     * msg_type all 0, which makes it a text message unless msg_type is set.
     */
    public int push_type = 0;            //推送方式
    public int push_event;              //推送事件
    public int msg_type;         //推送消息类型：0：文字消息，1：图片消息
    /**
     * Separate from title and content; neither constructor fills it, so it is set only through
     * setMsg or the public field.
     */
    public String msg;
    public String title;             //推送消息标题
    public String content;            //推送消息内容
    public String img;              //图片url
    public String url;              //消息跳转url
    public String extra;            //附带的额外参数
    public String datetime;          //推送时间
    public String extra_new;          //额外的参数说明
    public String create_time;
    public String msg_tp;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Declared between methods but an ordinary field; the long constructor assigns it from its
     * last argument.
     */
    public String user_id;

    public String getMsg_tp() {
        return msg_tp;
    }

    public void setMsg_tp(String msg_tp) {
        this.msg_tp = msg_tp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Leaves every String null and every int 0, so a caller must set what it needs before use.
     */
    public CPushMsgModel() {
    }

    /**
     * Assigns twelve fields in parameter order; msg, create_time and msg_tp are not parameters and
     * stay null. Most arguments are Strings, so swapping two of them, such as title and content,
     * still compiles and silently stores them in the wrong fields.
     */
    public CPushMsgModel(String msgid,
                         int push_type,
                         int push_event,
                         int msg_type,
                         String title,
                         String content,
                         String img,
                         String url,
                         String extra,
                         String datetime,
                         String extra_new,
                         String user_id) {
        this.msgid = msgid;
        this.push_type = push_type;
        this.push_event = push_event;
        this.msg_type = msg_type;
        this.title = title;
        this.content = content;
        this.img = img;
        this.url = url;
        this.extra = extra;
        this.datetime = datetime;
        this.extra_new = extra_new;
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public int getPush_event() {
        return push_event;
    }

    public void setPush_event(int push_event) {
        this.push_event = push_event;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getExtra_new() {
        return extra_new;
    }

    public void setExtra_new(String extra_new) {
        this.extra_new = extra_new;
    }
}
