/*
 * Holds a list of strings in mag and a title, with plain getters and setters; SAttestModel nests
 * an instance of it as msg.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class SAttestInfoModel extends CBaseModel {

    public List<String> mag;

    public String title;

    public List<String> getMag() {
        return mag;
    }

    public String getTitle() {
        return title;
    }

    public void setMag(List<String> mag) {
        this.mag = mag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
