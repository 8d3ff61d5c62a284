/*
 * Holds one friend record as nine public String fields on top of CBaseModel, each with a getter
 * and setter that pass the value through unchanged. Nothing is parsed or checked, so status-like
 * values stay as text and any field may be null until set.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

/**
 * Description:好友交友详情model
 */
public class NFriendModel extends CBaseModel {

    /**
     * ct_id and id are separate fields; setting one leaves the other as it was.
     */
    public String ct_id;
    public String yunxin_accid;
    /**
     * Public like every field here, so it can be read directly without the getter.
     */
    public String yunxin_token;
    /**
     * Stored as text, so comparisons against it must be string comparisons.
     */
    public String status;
    public String nickname;
    public String user_introduce;
    public String icon_url;
    public String id;
    public String msg;

    public String getCt_id() {
        return ct_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
