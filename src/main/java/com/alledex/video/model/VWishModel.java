/*
 * Describes one gift-related entry with five Strings and two ints, each exposed as a public field
 * and through a getter and setter with no checks.
 */
package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

public class VWishModel extends CBaseModel {

    public String addType;
    public String gift_id;
    public String gift_img;
    public String gift_name_own;
    /**
     * gift_num and quantity are ints that read 0 until set, while point stays a String, so using
     * point in arithmetic with them needs a parse first.
     */
    public int gift_num;
    public String point;
    public int quantity;

    public String getAddType() {
        return addType;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public String getGift_name_own() {
        return gift_name_own;
    }

    public int getGift_num() {
        return gift_num;
    }

    public String getPoint() {
        return point;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public void setGift_name_own(String gift_name_own) {
        this.gift_name_own = gift_name_own;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Accepts any int, including zero and negatives; no bound is checked.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
