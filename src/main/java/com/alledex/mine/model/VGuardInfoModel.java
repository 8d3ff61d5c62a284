package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * One guard or level privilege: its title, description and icon.
 */
public class VGuardInfoModel extends CBaseModel {
    public String title;
    public String msg;
    public String icon;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getIcon() {
        return icon;
    }
}
