/*
 * Holds two lists side by side, MVipInfoModel entries and CPayInfoModel entries, each reachable
 * through its public field or through a getter and setter that pass the list reference through
 * unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CPayInfoModel;

import java.util.List;

//会员信息

public class MVipAllModel  extends CBaseModel{
    /*
    * VIP特权图*/
    public   List<MVipInfoModel>  getVipList;
    /*
    * VIP购买信息*/
    public List<CPayInfoModel> vip_data;

    /**
     * The field itself is named getVipList, so its bean getter comes out as getGetVipList;
     * renaming one without the other breaks code that uses either name.
     */
    public List<MVipInfoModel> getGetVipList() {
        return getVipList;
    }

    public List<CPayInfoModel> getVip_data() {
        return vip_data;
    }

    public void setGetVipList(List<MVipInfoModel> getVipList) {
        this.getVipList = getVipList;
    }

    public void setVip_data(List<CPayInfoModel> vip_data) {
        this.vip_data = vip_data;
    }
}
