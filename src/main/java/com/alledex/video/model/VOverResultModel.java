/*
 * Pairs a list of String entries with an int tel_level that reads 0 until set; the setters store
 * the given references without copying or checks.
 */
package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class VOverResultModel extends CBaseModel {

    public List<String> telEndComment;

    public int tel_level;

    public List<String> getTelEndComment() {
        return telEndComment;
    }

    public int getTel_level() {
        return tel_level;
    }

    public void setTelEndComment(List<String> telEndComment) {
        this.telEndComment = telEndComment;
    }

    public void setTel_level(int tel_level) {
        this.tel_level = tel_level;
    }
}
