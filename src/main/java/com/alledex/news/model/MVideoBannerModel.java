package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

/**
 * One banner item: banner_url is the image the banner shows.
 */
public class MVideoBannerModel extends CBaseModel {

    public String banner_url;

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
