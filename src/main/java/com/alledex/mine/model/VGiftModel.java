/*
 * Describes one gift as seventeen String fields with pass-through getters and setters. Counts,
 * prices and value increments are all text, so callers parse them before arithmetic; nothing here
 * validates or defaults a field, and unset ones are null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

//礼物model

public class VGiftModel  extends CBaseModel {
        public String experience_num;
/**
 * get_gift_count and gift_count are separate strings; this class never derives one from the other.
 */
public String get_gift_count;//收到礼物数量
public String gift_count;//剩余礼物数
/**
 * Both gift_id and id exist and are set separately; nothing keeps them equal.
 */
public String gift_id;//礼物ID
/**
 * The three image fields gift_img, gift_small_img and img are independent, so a caller picking one
 * must handle it being null while another is set.
 */
public String gift_img;//礼物图片
public String gift_name;//礼物名字
public String gift_small_img;//礼物图片
public String id;
public String img;//礼物图片
public String inc_charm;//收礼人增加魅力值
public String inc_hot;//收礼人增加热度值
public String name;//名字
/**
 * point and price carry the same note but are separate fields with no link between them.
 */
public String point;//价格
public String price;//价格
/**
 * Quantity is text: "10" must be parsed to 10 before multiplying by a parsed price, and
 * Integer.parseInt throws NumberFormatException on null or non-digit text.
 */
public String quantity;//单次礼物赠送数量
public String status;// 状态
public String tag_img;//标识图片

    public String getExperience_num() {
        return experience_num;
    }

    public String getGet_gift_count() {
        return get_gift_count;
    }

    public String getGift_count() {
        return gift_count;
    }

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

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInc_charm() {
        return inc_charm;
    }

    public String getInc_hot() {
        return inc_hot;
    }

    public String getName() {
        return name;
    }

    public String getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setExperience_num(String experience_num) {
        this.experience_num = experience_num;
    }

    public void setGet_gift_count(String get_gift_count) {
        this.get_gift_count = get_gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInc_charm(String inc_charm) {
        this.inc_charm = inc_charm;
    }

    public void setInc_hot(String inc_hot) {
        this.inc_hot = inc_hot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }
}
