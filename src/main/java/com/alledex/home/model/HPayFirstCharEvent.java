/*
 * Carries a pay type and a pay amount, both as strings, so the amount must be parsed before any
 * arithmetic and is null until set.
 */
package com.alledex.home.model;

public class HPayFirstCharEvent {
    public String payType;
    public String payAmount;

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
