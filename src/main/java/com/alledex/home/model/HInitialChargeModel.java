/*
 * Holds eight fields under CBaseModel, each with a plain getter and setter. Four are int
 * (first_charge_android, inc_diamond, is_pay and second), so an unset instance reports 0 for them.
 * The other four are Strings that stay null until set.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HInitialChargeModel extends CBaseModel{

    /**
     * Typed int here but String in HFirstModel's field of the same name, so values copied between
     * the two need conversion.
     */
    public int first_charge_android;
    public String first_charge_ios;
    public String google_product_id;
    public int inc_diamond;
    public int is_pay;
    /**
     * old_price and price are both text, so a drop such as 12.99 to 9.99 must be parsed before any
     * difference can be computed.
     */
    public String old_price;
    public String price;
    public int second;

    public int getFirst_charge_android() {
        return first_charge_android;
    }

    public void setFirst_charge_android(int first_charge_android) {
        this.first_charge_android = first_charge_android;
    }

    public String getFirst_charge_ios() {
        return first_charge_ios;
    }

    public void setFirst_charge_ios(String first_charge_ios) {
        this.first_charge_ios = first_charge_ios;
    }

    public String getGoogle_product_id() {
        return google_product_id;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public int getInc_diamond() {
        return inc_diamond;
    }

    public void setInc_diamond(int inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
