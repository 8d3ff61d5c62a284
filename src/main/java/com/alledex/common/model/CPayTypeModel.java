/*
 * Carries four text values for one payment option, each readable through its public field or a
 * getter, with no parsing or validation.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CPayTypeModel extends CBaseModel {
    public String click_url;
    public String icon;
    public String pay_id;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller, and null stays possible.
     */
    public String rate;

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
