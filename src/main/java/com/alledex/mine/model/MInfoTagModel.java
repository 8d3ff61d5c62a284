/*
 * Pairs an int iType, zero by default, with a String sInfo, null by default.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 个人资料 标签数目
 *
 */
public class MInfoTagModel extends CBaseModel {
    public int iType;
    public String sInfo;

    /**
     * The accessor names keep the field spelling: getiType and getsInfo.
     */
    public int getiType() {
        return iType;
    }

    public String getsInfo() {
        return sInfo;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setsInfo(String sInfo) {
        this.sInfo = sInfo;
    }
}
