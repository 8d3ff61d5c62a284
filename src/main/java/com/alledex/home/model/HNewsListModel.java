/*
 * Pairs a chat conversation object with display fields for one list entry: an id, an icon address
 * and a nickname, all public and null until set.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;
import com.hyphenate.chat.EMConversation;

public class HNewsListModel extends CBaseModel {

    public String em_id;
    public String icon_url;
    public String nickname;

    /**
     * Held by reference; the getter hands back the same EMConversation instance, so any change
     * made through it is shared.
     */
    public EMConversation emConversation;

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public String getEm_id() {
        return em_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEm_id(String em_id) {
        this.em_id = em_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }
}
