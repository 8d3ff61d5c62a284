package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * A city of a province; shortname is the text shown in the city picker.
 */
public class MCityModel extends CBaseModel {
    public String shortname;

    public String getShortname() {
        return shortname;
    }
}
