/*
 * Model extending CBaseModel that describes one post and its author: text, media links, price,
 * counters, flags and profile fields, plus a nested HVideoInfoModel and a requestId. All fields
 * are public, and each getter or setter returns or stores the value as is, with no checks or
 * conversion. Most values are held as strings, including numbers and the is_-prefixed fields
 * (is_flow, is_online, is_like, is_recommend), so callers must parse and compare them themselves.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class SPlayModel extends CBaseModel {

    /**
     * id and ct_id are separate strings; nothing here links them or checks that either one is set.
     */
    public String id;
    public String ct_id;
    public String content;
    public String is_flow;
    public String price;
    public String video;
    /**
     * This is the one boolean field and it defaults to false. Its getter is isIs_lock rather than
     * getIs_lock, following the JavaBeans rule for boolean properties.
     */
    public boolean is_lock;
    public String add_time;
    public String status;
    public String nickname;
    public String icon_url;
    public String sex;
    public String city;
    public String identity;
    public String is_online;
    public String top;
    /**
     * lock is a String field with no link in code to is_lock; setting one never changes the other.
     */
    public String lock;
    /**
     * like_num is an int that defaults to 0, while comment_num below is a String that defaults to
     * null, so the two counts need different handling.
     */
    public int like_num;
    public String is_like;
    public String comment_num;
    public String is_recommend;
    public String post_type;
    public String sound_url;
    public String sound_time;
    /**
     * getVideo_info returns this same nested object, so changes made through it show in this
     * model. It is null until set.
     */
    public HVideoInfoModel video_info;
    public String requestId;
    /**
     * Unlike the string flags above, this is an int, so it defaults to 0 rather than null when
     * never set.
     */
    public int say_hi_status;

    public void setSay_hi_status(int say_hi_status) {
        this.say_hi_status = say_hi_status;
    }

    public int getSay_hi_status() {
        return say_hi_status;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getId() {
        return id;
    }

    public String getCt_id() {
        return ct_id;
    }

    public String getContent() {
        return content;
    }

    public String getIs_flow() {
        return is_flow;
    }

    public String getPrice() {
        return price;
    }

    public String getVideo() {
        return video;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getTop() {
        return top;
    }

    public String getLock() {
        return lock;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getSound_url() {
        return sound_url;
    }

    public String getSound_time() {
        return sound_time;
    }

    public HVideoInfoModel getVideo_info() {
        return video_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_flow(String is_flow) {
        this.is_flow = is_flow;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public void setSound_time(String sound_time) {
        this.sound_time = sound_time;
    }

    public void setVideo_info(HVideoInfoModel video_info) {
        this.video_info = video_info;
    }

    public boolean isIs_lock() {
        return is_lock;
    }
}
