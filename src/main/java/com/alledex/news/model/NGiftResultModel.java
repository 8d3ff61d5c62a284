/*
 * Bundles eight String fields describing a gift outcome, with getters and setters that copy each
 * value unchanged. Counts are kept as text, so callers parse them before any arithmetic.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

/**
 * Description:送礼完成返回数据
 */
public class NGiftResultModel extends CBaseModel {

    /**
     * A value such as "12" stays the String "12"; adding two counts needs parsing first.
     */
    public String diamond_num;
    public String coin_num;
    /**
     * gif_id and gift_id are distinct fields; each setter changes only its own.
     */
    public String gif_id;
    public String gift_id;
    /**
     * Plural name but a single String, so any split into several ids is left to the reader.
     */
    public String to_ct_ids;
    public String quantity;
    public String gift_name;
    public String gift_img;

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getGif_id() {
        return gif_id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getTo_ct_ids() {
        return to_ct_ids;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setTo_ct_ids(String to_ct_ids) {
        this.to_ct_ids = to_ct_ids;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }
}
