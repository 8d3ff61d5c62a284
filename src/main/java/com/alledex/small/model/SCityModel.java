package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SCityModel extends CBaseModel {

    /**
     * The city name as the server sends it; rows are selected by this name.
     */
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
