/*
 * Groups three lists of HVideoBannerModel entries under one CBaseModel, each a public field with a
 * getter and setter that pass the list reference straight through.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

/**
 * 首页banner
 */
public class HBannerListModel extends CBaseModel{

    /**
     * Lists are neither copied nor defaulted. An unset list is null, and changes made to a
     * returned list change this model's list.
     */
    public List<HVideoBannerModel> banner_list;
    public List<HVideoBannerModel> home_right;
    public List<HVideoBannerModel> room_activity;

    public List<HVideoBannerModel> getRoom_activity() {
        return room_activity;
    }

    public void setRoom_activity(List<HVideoBannerModel> room_activity) {
        this.room_activity = room_activity;
    }

    public List<HVideoBannerModel> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<HVideoBannerModel> banner_list) {
        this.banner_list = banner_list;
    }

    public List<HVideoBannerModel> getHome_right() {
        return home_right;
    }

    public void setHome_right(List<HVideoBannerModel> home_right) {
        this.home_right = home_right;
    }
}
