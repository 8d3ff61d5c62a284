/*
 * Holds one diamond package record as a mutable bean. Every field is a public String, reachable
 * directly or through its getter and setter, and these only read or write the field with no check
 * or conversion. Numeric-looking values such as price and inc_diamond stay as text, so a caller
 * must parse them before doing arithmetic. Nothing here sets defaults, so any field not filled in
 * stays null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 钻石实体
 */
public class MDiamondModel extends CBaseModel {

    public String id;
    public String inc_diamond;
    /**
     * price stays as text; a caller that parses it must handle null and non-numeric values,
     * because nothing here validates them.
     */
    public String price;

    public String give_diamond;

    public String info;

    public String status;

    public String os;

    /**
     * sort_order is a String, so sorting on it directly compares text: "10" orders before "9"
     * unless the values are parsed first.
     */
    public String sort_order;

    public String update_time;

    public String pay_type;

    public String getGive_diamond() {
        return give_diamond;
    }

    public String getId() {
        return id;
    }

    public String getInc_diamond() {
        return inc_diamond;
    }

    public String getInfo() {
        return info;
    }

    public String getOs() {
        return os;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPrice() {
        return price;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setGive_diamond(String give_diamond) {
        this.give_diamond = give_diamond;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInc_diamond(String inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
