package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

/**
 * A tag shown on the call screen as an icon.
 */
public class VCallTagModel extends CBaseModel {
    public String icon;

    public String getIcon() {
        return icon;
    }
}
