/*
 * Carries four payment strings (amount, payAppId, orderId and description) as public fields with
 * accessors. Nothing is validated, so any of them may be null.
 */
package com.alledex.home.model;

public class HGoPayEvent {
    /**
     * amount is text, so a caller needing a numeric value must parse it and handle null or
     * malformed input.
     */
    public String amount;
    public String payAppId;
    public String orderId;
    public String description;

    public String getAmount() {
        return amount;
    }

    public String getPayAppId() {
        return payAppId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayAppId(String payAppId) {
        this.payAppId = payAppId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Does nothing; the value is not stored.
    public void reserved(String reserved) {
    }
}
