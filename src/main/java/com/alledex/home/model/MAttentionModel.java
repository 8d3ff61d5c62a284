/*
 * Model extending CBaseModel with two string fields, state and to_ct_id. Each is readable directly
 * or through accessors and stays null until set.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class MAttentionModel extends CBaseModel{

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
