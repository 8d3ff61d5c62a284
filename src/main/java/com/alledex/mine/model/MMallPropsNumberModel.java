/*
 * Carries a single int count, has_props_num, which reads as 0 until set; the accessors pass it
 * through unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 道具数量
 */
public class MMallPropsNumberModel extends CBaseModel {
    public int has_props_num;

    public int getHas_props_num() {
        return has_props_num;
    }

    public void setHas_props_num(int has_props_num) {
        this.has_props_num = has_props_num;
    }
}
