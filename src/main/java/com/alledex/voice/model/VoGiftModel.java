/*
 * Describes one gift with eleven String attributes, among them two image fields, a price, a point
 * value and a quantity. Every field is public, and its getter and setter only read or assign it.
 * Direct field writes and setter calls therefore have the same effect, and no value is validated.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

public class VoGiftModel extends CBaseModel {
    public String gift_id;
    /**
     * gift_img and gift_small_img are independent fields, so setting one never fills in the other.
     */
    public String gift_img;
    public String gift_name;
    public String gift_small_img;
    /**
     * price, point, quantity, inc_charm, inc_hot and experience_num are all Strings. Summing or
     * comparing them needs parsing first, and a null or malformed value passes through unchanged.
     */
    public String price;
    public String point;
    public String quantity;
    public String inc_charm;
    public String inc_hot;
    public String tag_img;
    public String experience_num;

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_small_img() {
        return gift_small_img;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getInc_charm() {
        return inc_charm;
    }

    public String getInc_hot() {
        return inc_hot;
    }

    public String getTag_img() {
        return tag_img;
    }

    public String getExperience_num() {
        return experience_num;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_small_img(String gift_small_img) {
        this.gift_small_img = gift_small_img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setInc_charm(String inc_charm) {
        this.inc_charm = inc_charm;
    }

    public void setInc_hot(String inc_hot) {
        this.inc_hot = inc_hot;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public void setExperience_num(String experience_num) {
        this.experience_num = experience_num;
    }
}
