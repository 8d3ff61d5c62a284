/*
 * Holds three strings for an order, order_id, googleInfo and product_id, with pass-through
 * accessors and no checks, so any of them may be null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MOrderModel extends CBaseModel {

    public String order_id;

    /**
     * googleInfo is a single opaque string; the class does not parse its content.
     */
    public String googleInfo;

    public String product_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(String googleInfo) {
        this.googleInfo = googleInfo;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
