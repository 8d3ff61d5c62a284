/*
 * Holds one purchasable item as plain data: several identifier strings, display text, price and
 * amount values kept as strings, and an optional Play Billing SkuDetails. Every field is public
 * and also has a getter and setter that read or write it with no checks, so both access paths see
 * the same value.
 */
package com.alledex.common.model;

import com.android.billingclient.api.SkuDetails;
import com.alledex.common.base.CBaseModel;

public class CPayInfoModel extends CBaseModel {
    public String id;
    /**
     * Kept apart from googleInfo: setting either one leaves the other unchanged, so code that
     * matches a SkuDetails to this item has to compare them itself.
     */
    public String google_product_id;
    public String product_id;
    public String recharge_id;
    public String info;
    /**
     * Stored as text, not a number, so callers parse it themselves and must handle null or
     * non-numeric values.
     */
    public String price;
    public String inc_diamond;
    public String default_info;
    public String expir;
    public String expir_type;

    /**
     * The only field here that is not a String; it stays null until assigned.
     */
    public SkuDetails googleInfo;

    public String getDefault_info() {
        return default_info;
    }

    public void setDefault_info(String default_info) {
        this.default_info = default_info;
    }

    public String getExpir() {
        return expir;
    }

    public void setExpir(String expir) {
        this.expir = expir;
    }

    public String getExpir_type() {
        return expir_type;
    }

    public void setExpir_type(String expir_type) {
        this.expir_type = expir_type;
    }

    public SkuDetails getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(SkuDetails googleInfo) {
        this.googleInfo = googleInfo;
    }

    public String getGoogle_product_id() {
        return google_product_id;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInc_diamond() {
        return inc_diamond;
    }

    public void setInc_diamond(String inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }
}
