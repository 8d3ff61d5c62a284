/*
 * Holds a CChargeModel list by reference; the setter keeps the caller's list, so later edits to it
 * show through the getter.
 */
package com.alledex.home.model;

import com.alledex.common.model.CChargeModel;

import java.util.List;

public class HShowChargeInfoEvent {
    public List<CChargeModel> chargeList;

    public List<CChargeModel> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<CChargeModel> chargeList) {
        this.chargeList = chargeList;
    }
}
