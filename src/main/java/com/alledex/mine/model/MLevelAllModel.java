/*
 * Wraps one MLevelModel in experience_level, a public field with a getter and setter, which stays
 * null until set.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 等级信息
 *
 */
public class MLevelAllModel extends CBaseModel {

    public MLevelModel experience_level;

    public MLevelModel getExperience_level() {
        return experience_level;
    }

    public void setExperience_level(MLevelModel experience_level) {
        this.experience_level = experience_level;
    }
}
