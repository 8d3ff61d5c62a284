/*
 * Model extending CBaseModel holding two int values, amount and fee, and three strings, order_no,
 * out_trade_no and url, each with plain accessors.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class MOtherPayOrderModel extends CBaseModel{
    /**
     * Both int fields default to 0 when never set, so a zero cannot be told apart from a missing
     * value. The string fields default to null instead.
     */
    public int amount;
    public int fee;
    public String order_no;
    public String out_trade_no;
    public String url;

    public int getAmount() {
        return amount;
    }

    public int getFee() {
        return fee;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getUrl() {
        return url;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
