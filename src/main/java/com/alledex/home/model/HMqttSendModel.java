/*
 * Holds a message type plus sender and receiver ids as three public strings; each getter and
 * setter passes its value through unchanged, and all three start null.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HMqttSendModel extends CBaseModel {

    public String msg_type;
    public String send_ct_id;
    public String to_ct_id;

    public String getMsg_type() {
        return msg_type;
    }

    public String getSend_ct_id() {
        return send_ct_id;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setSend_ct_id(String send_ct_id) {
        this.send_ct_id = send_ct_id;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }
}
