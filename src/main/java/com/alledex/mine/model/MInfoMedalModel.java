/*
 * Represents one medal as five String fields, with matching getters and setters that store and
 * return values unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MInfoMedalModel extends CBaseModel {


    public String img;
    /**
     * is_get is text, not a boolean, so callers test it by string comparison and must allow for
     * null.
     */
    public String is_get;
    public String medal_id;
    public String name;
    /**
     * type is also free text; no set of values is checked here.
     */
    public String type;

    public String getImg() {
        return img;
    }

    public String getIs_get() {
        return is_get;
    }

    public String getMedal_id() {
        return medal_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_get(String is_get) {
        this.is_get = is_get;
    }

    public void setMedal_id(String medal_id) {
        this.medal_id = medal_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
