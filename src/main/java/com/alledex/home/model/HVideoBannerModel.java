package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

/**
 * One banner or notice row: the image, the page it opens (h5_url), the notice text (msg) and the
 * banner type ("first_charge" and "card" open the charge offer instead of a page).
 */
public class HVideoBannerModel extends CBaseModel {
    public String banner_url;
    public String h5_url;
    public String msg;
    public String type;

    public String getBanner_url() {
        return banner_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
