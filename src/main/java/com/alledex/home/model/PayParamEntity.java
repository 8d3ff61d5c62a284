/*
 * Model extending CBaseModel that carries one int, inc_diamond, and nine parameter strings, each
 * with a getter and setter. The setters only assign, with no checks, so any value including null
 * is stored as given, and the getters hand it back unchanged.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class PayParamEntity extends CBaseModel {

	/**
	 * This is the only numeric field and defaults to 0 until set. Every other field, timestamp
	 * included, is a String that defaults to null.
	 */
	public int inc_diamond;
	public String noncestr;
	public String order_sn;
	public String prepayid;
	public String timestamp;
	public String partnerid;
	public String sign;
	public String packagebody;
	public String pamars;
	public String payment_name;

	public void setInc_diamond(int inc_diamond) {
		this.inc_diamond = inc_diamond;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setPayment_name(String payment_name) {
		this.payment_name = payment_name;
	}

	public int getInc_diamond() {
		return inc_diamond;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getPayment_name() {
		return payment_name;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setPackagebody(String packagebody) {
		this.packagebody = packagebody;
	}

	public void setPamars(String pamars) {
		this.pamars = pamars;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getSign() {
		return sign;
	}

	public String getPackagebody() {
		return packagebody;
	}

	public String getPamars() {
		return pamars;
	}
}
