/*
 * Holds eight String fields on top of CBaseModel, each with a getter and setter that copy values
 * unchanged. Amounts stay as text, and no field is checked or derived from another.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

/**
 * Description:IM发送验证model
 */
public class NSendModel extends CBaseModel {

    /**
     * user_diamond and coin_num are Strings; this class does no arithmetic or parsing on them.
     */
    public String user_diamond;
    public String coin_num;
    public String status;
    public String img;
    public String info;
    /**
     * Stored apart from img; nothing here ties the two together.
     */
    public String img_type;
    public String card;
    /**
     * card and card_num are independent fields; either may be set without the other.
     */
    public String card_num;

    public String getUser_diamond() {
        return user_diamond;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getImg_type() {
        return img_type;
    }

    public String getCard() {
        return card;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setUser_diamond(String user_diamond) {
        this.user_diamond = user_diamond;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}
