/*
 * Holds one purchasable entry as six String fields with plain getters and setters; nothing is
 * checked, parsed or defaulted, so each getter returns null until its setter runs or the public
 * field is assigned.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MVipGoodModel extends CBaseModel {
    public String default_info;
    public String expir;
    public String expir_type;
    public String google_product_id;
    /**
     * Price is kept as text, so any arithmetic or comparison needs the caller to parse it first.
     */
    public String price;
    public String recharge_id;

    public String getDefault_info() {
        return default_info;
    }

    public String getExpir() {
        return expir;
    }

    public String getExpir_type() {
        return expir_type;
    }

    public String getGoogle_product_id() {
        return google_product_id;
    }

    public String getPrice() {
        return price;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setDefault_info(String default_info) {
        this.default_info = default_info;
    }

    public void setExpir(String expir) {
        this.expir = expir;
    }

    public void setExpir_type(String expir_type) {
        this.expir_type = expir_type;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }
}
