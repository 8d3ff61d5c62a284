/*
 * Carries an order number and a pay type as two strings with plain getters and setters; both are
 * null until set.
 */
package com.alledex.home.model;

public class HPayListEvent {
   public String orderNo;
   public String payType;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
