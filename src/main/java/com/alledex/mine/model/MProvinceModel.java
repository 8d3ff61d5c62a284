/*
 * Holds one province as id, parentid and province strings plus a list of MCityModel entries under
 * city, with pass-through accessors.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MProvinceModel extends CBaseModel {

    public String id;

    public String parentid;

    public String province;

    /**
     * The city list may be null until set, and getCity returns the stored list itself rather than
     * a copy.
     */
    public List<MCityModel> city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<MCityModel> getCity() {
        return city;
    }

    public void setCity(List<MCityModel> city) {
        this.city = city;
    }
}
