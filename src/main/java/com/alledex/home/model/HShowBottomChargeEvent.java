/*
 * Carries a title and a description as two strings with plain getters and setters; both stay null
 * until set, so readers must allow for null.
 */
package com.alledex.home.model;

/**
 * 展示bottom的充值内容
 */
public class HShowBottomChargeEvent {
    public String chargeTitle;
    public String chargeDesc;

    public String getChargeTitle() {
        return chargeTitle;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public void setChargeTitle(String chargeTitle) {
        this.chargeTitle = chargeTitle;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }
}
