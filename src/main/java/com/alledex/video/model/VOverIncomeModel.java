package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

/**
 * One income line of the call summary, shown as it comes.
 */
public class VOverIncomeModel extends CBaseModel {
    public String info;

    public String getInfo() {
        return info;
    }
}
