/*
 * Holds a title, a description and an image string for one entry, as public fields with matching
 * getters and setters that pass values straight through without checks.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MVipInfoModel  extends CBaseModel {
    public String info_des;
    public String info_img;
    public String info_title;

    public String getInfo_des() {
        return info_des;
    }

    public String getInfo_img() {
        return info_img;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_des(String info_des) {
        this.info_des = info_des;
    }

    public void setInfo_img(String info_img) {
        this.info_img = info_img;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }
}
