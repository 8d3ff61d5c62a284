/*
 * Holds a state string and a to_ct_id string, each with a getter and setter that read or write the
 * field unchanged, with no validation.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

public class MAttentionModel extends CBaseModel {

    public String state;
    public String to_ct_id;

    public String getState() {
        return state;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }
}
