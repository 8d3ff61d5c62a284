/*
 * Holds a title string and a list of strings named mag, both passed through accessors unchanged;
 * getMag returns the stored list itself.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MStarHelpModel extends CBaseModel {

    public String title;

    public List<String> mag;

    public List<String> getMag() {
        return mag;
    }

    public void setMag(List<String> mag) {
        this.mag = mag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
