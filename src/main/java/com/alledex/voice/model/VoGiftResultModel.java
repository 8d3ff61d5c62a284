/*
 * Holds thirteen String values: a gift's ids, name, image and quantity, the ct_id and to_ct_id
 * pair with their icon urls, and diamond and coin counts. Each is reachable through a public field
 * or through a getter and setter that only read or assign it. No value is parsed, defaulted or
 * cross-checked, so every unset field reads as null.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

public class VoGiftResultModel extends CBaseModel {
    /**
     * gif_id and gift_id are two separate fields with separate accessors. Writing one leaves the
     * other unchanged, so code must read the one that was actually filled.
     */
    public String gif_id;
    public String gift_id;
    public String gift_name;
    public String quantity;
    public String icon_url;
    /**
     * diamond_num and coin_num are Strings, so any total needs parsing first.
     */
    public String diamond_num;
    public String to_ct_id;
    public String to_icon_url;
    /**
     * to_ct_ids is a single String alongside to_ct_id. Any list it holds must be split by the
     * caller, because this class does no splitting.
     */
    public String to_ct_ids;
    public String gift_img;
    public String ct_id;
    public String coin_num;
    /**
     * day is stored exactly as given, and no format is enforced.
     */
    public String day;

    public String getGif_id() {
        return gif_id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public String getTo_icon_url() {
        return to_icon_url;
    }

    public String getTo_ct_ids() {
        return to_ct_ids;
    }

    public String getGift_img() {
        return gift_img;
    }

    public String getCt_id() {
        return ct_id;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getDay() {
        return day;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public void setTo_icon_url(String to_icon_url) {
        this.to_icon_url = to_icon_url;
    }

    public void setTo_ct_ids(String to_ct_ids) {
        this.to_ct_ids = to_ct_ids;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
