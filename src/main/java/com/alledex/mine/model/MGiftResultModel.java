/*
 * Holds the result of sending a gift as a mutable bean whose fields are all Strings. This includes
 * counts such as quantity, diamond_num and coin_num, so a caller parses them before doing
 * arithmetic. Each field is public and also has a getter and setter that read or write it directly
 * with no validation.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MGiftResultModel extends CBaseModel {

    /*礼物数量*/
    public String quantity;
    /*钻石数量*/
    public String diamond_num;
    /*用户id*/
    public String ct_id;
    /*礼物id*/
    public String gif_id;
    /*个数*/
    public String coin_num;
    /*收礼用户id*/
    public String to_ct_id;
    /**
     * day is plain text like the rest; no date format is checked here.
     */
    public String day;
    public String gift_name;
    /*礼物图标*/
    public String gift_img;
    /**
     * to_ct_ids is a field separate from to_ct_id, with its own accessors; writing one leaves the
     * other unchanged.
     */
    public String to_ct_ids;
    /*送礼用户头像*/
    public String icon_url;
    /**
     * gift_id and gif_id are two separate fields with separate accessors; setting one does not
     * update the other.
     */
    public String gift_id;
    /*收礼用户头像*/
    public String to_icon_url;


    /**
     * Returns the raw text. For example, a quantity of "3" must be parsed to the int 3 before it
     * is summed with other counts.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getTo_ct_ids() {
        return to_ct_ids;
    }

    public void setTo_ct_ids(String to_ct_ids) {
        this.to_ct_ids = to_ct_ids;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getTo_icon_url() {
        return to_icon_url;
    }

    public void setTo_icon_url(String to_icon_url) {
        this.to_icon_url = to_icon_url;
    }
}
