package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

/**
 * One entry of the profile menu grid: its name, its icon resource and the type the click
 * switches on ("vip", "visitor", "video", "photo", "feedback", "setting").
 */
public class HMineMenuModel extends CBaseModel {
    public String name;
    public int icon_res;
    public String type;

    public HMineMenuModel(String name, int icon_res, String type) {
        this.name = name;
        this.icon_res = icon_res;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon_res() {
        return icon_res;
    }

    public String getType() {
        return type;
    }
}
