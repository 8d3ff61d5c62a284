/*
 * Bundles several string parameters, an order number and one int count, each exposed as a public
 * field and through a getter and setter that pass the value through unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 微信支付调起参数
 */

public class PayParamEntity extends CBaseModel {
    public String prepayid;
    /**
     * The timestamp is text, not a number, so it is returned exactly as stored; parse it only if
     * arithmetic is needed.
     */
    public String timestamp;
    public String noncestr;
    /**
     * Nothing in this class computes or checks sign; it is only stored and returned.
     */
    public String sign;
    public String packagebody;
    /**
     * Unlike the String fields, inc_diamond is an int, so it reads 0 rather than null when never
     * set, and an unset value cannot be told apart from a real zero.
     */
    public int inc_diamond;//到帐钻石数
    public String payment_name;//支付方式名称
    public String partnerid;
    public String pamars;
    public String order_sn;

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackagebody() {
        return packagebody;
    }

    public void setPackagebody(String packagebody) {
        this.packagebody = packagebody;
    }

    public int getInc_diamond() {
        return inc_diamond;
    }

    public void setInc_diamond(int inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPamars() {
        return pamars;
    }

    public void setPamars(String pamars) {
        this.pamars = pamars;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
