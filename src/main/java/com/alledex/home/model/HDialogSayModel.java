/*
 * Pairs a code String with a list of CDialogSayModel under CBaseModel. The list is stored and
 * returned by reference, so it is null until set and shared with callers.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CDialogSayModel;

import java.util.List;

public class HDialogSayModel extends CBaseModel{

    public String code;
    public List<CDialogSayModel> to_user_id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CDialogSayModel> getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(List<CDialogSayModel> to_user_id) {
        this.to_user_id = to_user_id;
    }
}
