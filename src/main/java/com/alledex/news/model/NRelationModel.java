/*
 * Groups details about a target user: eight String fields plus a nested CImAnchorInfoModel, each
 * with a getter and setter that pass values through unchanged. Nothing derives one field from
 * another, so isFriend, isFollow and isBlack can each be set independently.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CImAnchorInfoModel;

/**
 * Description:用户关系
 */
public class NRelationModel extends CBaseModel {

    public String to_ct_identity;
    /**
     * isOnline, isFollow, isBlack and isFriend are Strings rather than booleans, so checks compare
     * text and null means unset.
     */
    public String isOnline;
    /**
     * Held by reference; the getter returns this same instance, so changes made through it show up
     * here.
     */
    public CImAnchorInfoModel anchor_info;
    public String isFollow;
    public String isBlack;
    public String isFriend;
    public String msg_info;
    public String msg_top;
    /**
     * Kept as text, so sorting or comparing distances needs parsing first.
     */
    public String distance;

    public String getTo_ct_identity() {
        return to_ct_identity;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public CImAnchorInfoModel getAnchor_info() {
        return anchor_info;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getMsg_info() {
        return msg_info;
    }

    public String getMsg_top() {
        return msg_top;
    }

    public void setTo_ct_identity(String to_ct_identity) {
        this.to_ct_identity = to_ct_identity;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setAnchor_info(CImAnchorInfoModel anchor_info) {
        this.anchor_info = anchor_info;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setMsg_info(String msg_info) {
        this.msg_info = msg_info;
    }

    public void setMsg_top(String msg_top) {
        this.msg_top = msg_top;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
