/*
 * Model extending CBaseModel that holds three strings as public fields: googleInfo, order_id and
 * product_id. Each has a getter and setter named with the field's own spelling, underscores
 * included.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class MOrderModel extends CBaseModel{

    public String googleInfo;
    public String order_id;
    public String product_id;

    public String getGoogleInfo() {
        return googleInfo;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setGoogleInfo(String googleInfo) {
        this.googleInfo = googleInfo;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
