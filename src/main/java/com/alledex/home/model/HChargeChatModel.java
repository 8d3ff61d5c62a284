/*
 * Holds one priced entry as fifteen public String fields under CBaseModel, each with a getter and
 * setter that read or write the field directly. Prices, diamond counts, days and index are all
 * text, so sorting or arithmetic on them needs the caller to parse them. Nothing here checks that
 * they are numeric, and any unset field reads as null.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HChargeChatModel extends CBaseModel{

    public String price;
    public String name;
    public String days;
    public String id;
    public String angle_url;
    /**
     * index is a String, so ordering entries by it as text puts "10" before "9". Parse it first if
     * the order matters.
     */
    public String index;
    public String diamond;
    /**
     * price_before and diamond_before sit beside price and diamond, but nothing here relates each
     * pair. A difference such as 30 before and 25 now must be computed by the caller after
     * parsing.
     */
    public String price_before;


    public String diamond_before;
    public String img;
    public String msg_info;
    public String pay_way;
    public String type;
    public String wx_pay_appid;
    /**
     * id and recharge_id are separate fields, and no link between them is enforced here.
     */
    public String recharge_id;

    public String getAngle_url() {
        return angle_url;
    }

    public void setAngle_url(String angle_url) {
        this.angle_url = angle_url;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getDiamond_before() {
        return diamond_before;
    }

    public void setDiamond_before(String diamond_before) {
        this.diamond_before = diamond_before;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(String msg_info) {
        this.msg_info = msg_info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_before() {
        return price_before;
    }

    public void setPrice_before(String price_before) {
        this.price_before = price_before;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWx_pay_appid() {
        return wx_pay_appid;
    }

    public void setWx_pay_appid(String wx_pay_appid) {
        this.wx_pay_appid = wx_pay_appid;
    }
}
