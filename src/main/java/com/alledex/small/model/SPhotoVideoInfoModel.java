/*
 * Holds a cover string plus height and width, which are kept as strings rather than numbers, so
 * any size arithmetic needs parsing first.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SPhotoVideoInfoModel extends CBaseModel {

    public String cover;
    public String height;
    public String width;

    public String getCover() {
        return cover;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
