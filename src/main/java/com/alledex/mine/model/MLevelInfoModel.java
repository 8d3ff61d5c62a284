/*
 * Pairs a String title with a list of VGuardInfoModel entries in data. Both are public fields with
 * getters and setters that pass the references through unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

/**
 * 等级信息
 *
 */
public class MLevelInfoModel extends CBaseModel {

    public List<VGuardInfoModel> data;

    public String title;

    public List<VGuardInfoModel> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<VGuardInfoModel> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
