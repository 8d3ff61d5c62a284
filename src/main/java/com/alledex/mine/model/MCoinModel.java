/*
 * Pairs four string fields with a Play Billing SkuDetails in googleInfo, which stays null until
 * set; Lombok makes the accessors.
 */
package com.alledex.mine.model;

import com.android.billingclient.api.SkuDetails;
import com.alledex.common.base.CBaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MCoinModel extends CBaseModel {
    public String id;
    public String google_product_id;
    public String price;
    public String inc_diamond;
    public SkuDetails googleInfo;

}
