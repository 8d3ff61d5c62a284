/*
 * Pairs an id with an SPhotoVideoModel in data; the setters store the given reference without
 * copying, and data stays null until set.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SPhotoVideoOneModel extends CBaseModel {

    public SPhotoVideoModel data;
    public String id;

    public SPhotoVideoModel getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setData(SPhotoVideoModel data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

}
