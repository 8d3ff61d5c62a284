/*
 * Holds three strings, mic_ct_id, mic_icon and mic_nickname, with the same field names
 * CPartyUserInfoModel uses. Each has a plain getter and setter, and all start as null.
 */
package com.alledex.common.model.party;

import com.alledex.common.base.CBaseModel;

public class CShowGiftDialogTopUserModel extends CBaseModel {
    public String mic_ct_id;
    public String mic_icon;
    public String mic_nickname;

    public String getMic_ct_id() {
        return mic_ct_id;
    }

    public void setMic_ct_id(String mic_ct_id) {
        this.mic_ct_id = mic_ct_id;
    }

    public String getMic_icon() {
        return mic_icon;
    }

    public void setMic_icon(String mic_icon) {
        this.mic_icon = mic_icon;
    }

    public String getMic_nickname() {
        return mic_nickname;
    }

    public void setMic_nickname(String mic_nickname) {
        this.mic_nickname = mic_nickname;
    }
}
