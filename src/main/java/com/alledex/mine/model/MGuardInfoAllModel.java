/*
 * Bundles two lists: guard_info of VGuardInfoModel and get_setting_guard of VGuardTimeModel. Each
 * is a public field with a getter and setter that store or return the list reference unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

/**
 * 守护信息
 *
 */
public class MGuardInfoAllModel extends CBaseModel {


    /**
     * 守护关系
     */
    public List<VGuardInfoModel> guard_info;

    public List<VGuardTimeModel> get_setting_guard;

    public List<VGuardTimeModel> getGet_setting_guard() {
        return get_setting_guard;
    }

    public List<VGuardInfoModel> getGuard_info() {
        return guard_info;
    }

    public void setGet_setting_guard(List<VGuardTimeModel> get_setting_guard) {
        this.get_setting_guard = get_setting_guard;
    }

    public void setGuard_info(List<VGuardInfoModel> guard_info) {
        this.guard_info = guard_info;
    }
}
