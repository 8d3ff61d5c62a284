package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

/**
 * One gift received in a call. The voice summary sends its gifts here in the same JSON form.
 */
public class VGiftModel extends CBaseModel {
    public String gift_id;
    public String gift_img;
    public String gift_name;
    public String quantity;

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getQuantity() {
        return quantity;
    }
}
