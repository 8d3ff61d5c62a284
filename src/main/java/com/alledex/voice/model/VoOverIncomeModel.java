package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

/**
 * One income line of the call summary, shown as it comes.
 */
public class VoOverIncomeModel extends CBaseModel {
    public String info;

    public String getInfo() {
        return info;
    }
}
