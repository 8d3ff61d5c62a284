/*
 * Bundles six String values, among them tel_id, tel_channel_id, call_type and virtual_url. Each
 * has a getter and setter that only read or assign the public field.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

public class VoInviteModel extends CBaseModel {
    /**
     * tel_id and call_type reuse names found in VoCallModel and VoMqttResultModel, but these
     * classes share no fields, and none of them copies values into another.
     */
    public String tel_id;
    public String zb_user_id;
    public String tel_channel_id;
    public String call_type;
    public String u_ct_id;
    public String virtual_url;

    public String getTel_id() {
        return tel_id;
    }

    public String getZb_user_id() {
        return zb_user_id;
    }

    public String getTel_channel_id() {
        return tel_channel_id;
    }

    public String getCall_type() {
        return call_type;
    }

    public String getU_ct_id() {
        return u_ct_id;
    }

    public String getVirtual_url() {
        return virtual_url;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setZb_user_id(String zb_user_id) {
        this.zb_user_id = zb_user_id;
    }

    public void setTel_channel_id(String tel_channel_id) {
        this.tel_channel_id = tel_channel_id;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public void setU_ct_id(String u_ct_id) {
        this.u_ct_id = u_ct_id;
    }

    public void setVirtual_url(String virtual_url) {
        this.virtual_url = virtual_url;
    }
}
