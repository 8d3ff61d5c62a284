package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * A tag of a user's profile, shown by its icon.
 */
public class VCallTagModel extends CBaseModel {
    public String icon;

    public String getIcon() {
        return icon;
    }
}
