/*
 * Carries the data of one gift event as plain fields: text about the gift, names, ids and images
 * for a sending side and a receiving side, and two nested CUserModel objects. Each field is public
 * and mirrored by a getter and setter that pass values through unchanged, and nothing here keeps
 * the flat fields and the nested objects in step.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class CPlayGiftModel extends CBaseModel {
    /**
     * Read through getCt_id here there is no fallback, unlike CUserModel.getCt_id, which returns
     * user_id when its ct_id is empty.
     */
    public String ct_id;
    public String from_ct_id;
    public String nickname;
    public String info;
    public String icon_url;
    public String gift_img;
    public String gift_name;
    public String guard_img;
    public String banner_type;
    public String buy_icon_url;
    public String buy_user_name;
    /**
     * quantity and price are strings, so a total such as 3 gifts at 10 each needs both parsed
     * before multiplying to 30; null or non-numeric text is left for the caller to handle.
     */
    public String quantity;
    public String price;
    /**
     * The get_ prefix makes this group's accessors read getGet_..., so the doubled prefix is the
     * expected name when searching for them.
     */
    public String get_ct_id;
    public String get_user_name;
    public String get_icon_url;
    /**
     * A full user record for the receiving side, separate from the flat get_ fields above; its
     * getCt_id falls back to user_id, while get_ct_id here does not.
     */
    public CUserModel get_userinfo;
    public CUserModel send_userinfo;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through getFirst_charge; it stays null until set.
     */
    public List<CChargeModel> first_charge;

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getFrom_ct_id() {
        return from_ct_id;
    }

    public void setFrom_ct_id(String from_ct_id) {
        this.from_ct_id = from_ct_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGuard_img() {
        return guard_img;
    }

    public void setGuard_img(String guard_img) {
        this.guard_img = guard_img;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(String banner_type) {
        this.banner_type = banner_type;
    }

    public String getBuy_icon_url() {
        return buy_icon_url;
    }

    public void setBuy_icon_url(String buy_icon_url) {
        this.buy_icon_url = buy_icon_url;
    }

    public String getBuy_user_name() {
        return buy_user_name;
    }

    public void setBuy_user_name(String buy_user_name) {
        this.buy_user_name = buy_user_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGet_ct_id() {
        return get_ct_id;
    }

    public void setGet_ct_id(String get_ct_id) {
        this.get_ct_id = get_ct_id;
    }

    public String getGet_user_name() {
        return get_user_name;
    }

    public void setGet_user_name(String get_user_name) {
        this.get_user_name = get_user_name;
    }

    public String getGet_icon_url() {
        return get_icon_url;
    }

    public void setGet_icon_url(String get_icon_url) {
        this.get_icon_url = get_icon_url;
    }

    public CUserModel getGet_userinfo() {
        return get_userinfo;
    }

    public void setGet_userinfo(CUserModel get_userinfo) {
        this.get_userinfo = get_userinfo;
    }

    public CUserModel getSend_userinfo() {
        return send_userinfo;
    }

    public void setSend_userinfo(CUserModel send_userinfo) {
        this.send_userinfo = send_userinfo;
    }

    public List<CChargeModel> getFirst_charge() {
        return first_charge;
    }

    public void setFirst_charge(List<CChargeModel> first_charge) {
        this.first_charge = first_charge;
    }
}
