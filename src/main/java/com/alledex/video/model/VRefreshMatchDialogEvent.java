/*
 * Carries a bundle of profile-style values: a CUserModel, the common-package ZbInfoModel, a
 * CTelVirtualVideoModel, an int level and twelve String fields. All fields are public and every
 * accessor is a plain read or write, with no validation, defaults or links between fields, so any
 * reference field may be null when read.
 */
package com.alledex.video.model;

import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUserModel;

public class VRefreshMatchDialogEvent {

    /**
     * Holds the reference given to setUser; no copy is made, so changes made elsewhere to that
     * CUserModel are seen through this event.
     */
    public CUserModel user;

    /**
     * The package qualifier is required. com.alledex.video.model has its own ZbInfoModel with the
     * same simple name, and an unqualified name here would resolve to that class instead.
     */
    public com.alledex.common.model.ZbInfoModel zbInfo;


    public String videoId;

    public String distance;

    public String name;

    public String icon;

    public String price;

    public String sex;

    public String age;

    public String title;

    public String sign;

    public String tip;

    public String status;

    public String roomType;
    /**
     * An int, so it reads 0 until setLevel runs, unlike the String and object fields, which start
     * as null.
     */
    public int level;

    public CTelVirtualVideoModel virtualVideo;//虚拟视频

    /**
     * The body is empty: calling onCountChanged stores nothing and the count argument is ignored.
     */
    public void onCountChanged(int count) {

    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public String getDistance() {
        return distance;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accessors are not grouped in get/set pairs, but each of the fifteen fields still has exactly
     * one getter and one setter.
     */
    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public CUserModel getUser() {
        return user;
    }

    public String getTip() {
        return tip;
    }

    public String getSex() {
        return sex;
    }

    public String getRoomType() {
        return roomType;
    }

    public com.alledex.common.model.ZbInfoModel getZbInfo() {
        return zbInfo;
    }

    public void setUser(CUserModel user) {
        this.user = user;
    }

    public int getLevel() {
        return level;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getAge() {
        return age;
    }

    public String getSign() {
        return sign;
    }

    public String getPrice() {
        return price;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    /**
     * Takes the common-package ZbInfoModel; passing this package's ZbInfoModel will not compile,
     * because the two types share only a simple name.
     */
    public void setZbInfo(com.alledex.common.model.ZbInfoModel zbInfo) {
        this.zbInfo = zbInfo;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public CTelVirtualVideoModel getVirtualVideo() {
        return virtualVideo;
    }

    public void setVirtualVideo(CTelVirtualVideoModel virtualVideo) {
        this.virtualVideo = virtualVideo;
    }


}
