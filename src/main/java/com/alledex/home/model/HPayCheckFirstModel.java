/*
 * Holds a pay type string and an int times count; times reads 0 until set, so an unset count and
 * an explicit zero look the same.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HPayCheckFirstModel extends CBaseModel {
    public String pay_type;
    public int times;

    public String getPay_type() {
        return pay_type;
    }

    public int getTimes() {
        return times;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
