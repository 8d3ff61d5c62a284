package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * A banner or post entry: its image, title and text.
 */
public class MVideoBannerModel extends CBaseModel {
    public String banner_url;
    public String title;
    public String msg;

    public String getBanner_url() {
        return banner_url;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
