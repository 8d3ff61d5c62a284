/*
 * Holds ten public fields under CBaseModel, eight strings and two lists of HChargeModel, each with
 * a getter and setter that read or write the field directly. Both lists are passed by reference,
 * so a list obtained from a getter is the same object the model holds, and edits to it show
 * through the model. Amounts and flags such as first_money and is_pay are text, left null until
 * set and never parsed here.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class HFirstModel extends CBaseModel{

    public String is_pay;
    public String pay_way;
    public String first_money;
    public String group_ing;
    public String detail_info;
    public List<HChargeModel> first_charge;
    /**
     * A String here, while HInitialChargeModel declares a field of the same name as int, so moving
     * a value between them needs parsing.
     */
    public String first_charge_android;
    public String money_info;
    public String wx_pay_appid;
    public List<HChargeModel> msg_card;

    public List<HChargeModel> getMsg_card() {
        return msg_card;
    }

    public void setMsg_card(List<HChargeModel> msg_card) {
        this.msg_card = msg_card;
    }

    public String getWx_pay_appid() {
        return wx_pay_appid;
    }

    public void setWx_pay_appid(String wx_pay_appid) {
        this.wx_pay_appid = wx_pay_appid;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getFirst_money() {
        return first_money;
    }

    public void setFirst_money(String first_money) {
        this.first_money = first_money;
    }

    public String getGroup_ing() {
        return group_ing;
    }

    public void setGroup_ing(String group_ing) {
        this.group_ing = group_ing;
    }

    public String getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }

    public List<HChargeModel> getFirst_charge() {
        return first_charge;
    }

    public void setFirst_charge(List<HChargeModel> first_charge) {
        this.first_charge = first_charge;
    }

    public String getFirst_charge_android() {
        return first_charge_android;
    }

    public void setFirst_charge_android(String first_charge_android) {
        this.first_charge_android = first_charge_android;
    }

    public String getMoney_info() {
        return money_info;
    }

    public void setMoney_info(String money_info) {
        this.money_info = money_info;
    }

}
