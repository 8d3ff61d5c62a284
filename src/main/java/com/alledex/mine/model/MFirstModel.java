/*
 * Carries a first-recharge response: several String flags and texts, plus two lists of
 * HChargeModel entries. Each value is a public field with a plain getter and setter pair. The list
 * accessors return the stored list reference itself, so a change a caller makes to a returned list
 * is seen by every other holder of this object.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

/**
 * 首次充值
 *
 */
public class MFirstModel extends CBaseModel {

    public String detail_info;

    /**
     * is_pay is kept as text rather than a boolean, so callers compare it as a String and must
     * allow for null when it was never set.
     */
    public String is_pay;

    public String first_charge_android;

    public String wx_pay_appid;

    public List<HChargeModel> first_charge;

    public String first_money;

    public String money_info;

    public List<HChargeModel> msg_card;

    public String getDetail_info() {
        return detail_info;
    }

    public List<HChargeModel> getFirst_charge() {
        return first_charge;
    }

    public String getFirst_charge_android() {
        return first_charge_android;
    }

    public String getFirst_money() {
        return first_money;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getMoney_info() {
        return money_info;
    }

    public List<HChargeModel> getMsg_card() {
        return msg_card;
    }

    public String getWx_pay_appid() {
        return wx_pay_appid;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }

    public void setFirst_charge(List<HChargeModel> first_charge) {
        this.first_charge = first_charge;
    }

    public void setFirst_charge_android(String first_charge_android) {
        this.first_charge_android = first_charge_android;
    }

    public void setFirst_money(String first_money) {
        this.first_money = first_money;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setMoney_info(String money_info) {
        this.money_info = money_info;
    }

    public void setMsg_card(List<HChargeModel> msg_card) {
        this.msg_card = msg_card;
    }

    public void setWx_pay_appid(String wx_pay_appid) {
        this.wx_pay_appid = wx_pay_appid;
    }
}
