/*
 * Groups a tel_id and a call_type with two VCallInfoModel records, and its accessors store and
 * return the same object references they are given.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

public class VoCallModel extends CBaseModel {
    public String tel_id;
    public String call_type;
    /**
     * u_user_info and user_info share one type but are separate fields. Each stays null until set,
     * so callers check it before reading nested values.
     */
    public VCallInfoModel u_user_info;
    public VCallInfoModel user_info;

    public String getTel_id() {
        return tel_id;
    }

    public String getCall_type() {
        return call_type;
    }

    public VCallInfoModel getU_user_info() {
        return u_user_info;
    }

    public VCallInfoModel getUser_info() {
        return user_info;
    }

    public void setTel_id(String tel_id) {
        this.tel_id = tel_id;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public void setU_user_info(VCallInfoModel u_user_info) {
        this.u_user_info = u_user_info;
    }

    public void setUser_info(VCallInfoModel user_info) {
        this.user_info = user_info;
    }
}
