/*
 * Model extending CBaseModel that holds one list of CPayInfoModel entries in vip_data. The list is
 * returned as is, so callers changing it change this model.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CPayInfoModel;

import java.util.List;

public class HVipAllModel extends CBaseModel{
    public List<CPayInfoModel> vip_data;

    public List<CPayInfoModel> getVip_data() {
        return vip_data;
    }

    public void setVip_data(List<CPayInfoModel> vip_data) {
        this.vip_data = vip_data;
    }
}
