/*
 * Holds one post as plain data: its id, text, author details, timing, video, image, sound and flag
 * fields, a nested MVideoSizeModel under video_info and an int position slot. Each accessor reads
 * or writes its field with no check, and every field is public, so code touching the fields
 * directly has the same effect. Most counts and flags are strings, so callers must parse or
 * compare them as text.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MPlayModel extends CBaseModel {

    public String id;//动态ID

    public String content;//内容

    public String nickname;//用户名称

    public String icon_url;//头像地址

    public String sex;//用户性别

    public String city;//城市

    public String add_time; //发布时间

    public String video_url;//视频地址

    public String img;//封面图

    /**
     * comment_num is a string while like_num below is an int, so the two counts need different
     * handling. The comment count must be parsed before arithmetic, while the like count can
     * change directly, for example 5 plus one gives 6.
     */
    public String comment_num;//评论数

    /**
     * As an int, like_num reads as 0 when unset, so a missing count can't be told apart from zero.
     */
    public int like_num;//喜欢数

    /**
     * The flags is_like, top, lock, is_flow, is_online and is_recommend are strings, not booleans.
     * The class sets no allowed values, so compare them as text and allow for null.
     */
    public String is_like;//是否喜欢

    public String status;//动态状态

    public String top;//是否置顶

    /**
     * requestId is in camel case, unlike the snake_case fields around it, so any code that refers
     * to it by name must use this exact spelling.
     */
    public String requestId;

    public String secret_type;

    public String sound_time;
    public String sound_url;

    public String post_type;

    /**
     * This is the only field given an initial value: a fresh model already reports position 0
     * before any setter runs. Its accessors are named getmPosition and setmPosition.
     */
    public int mPosition = 0;

    public String lock; //是否锁定

    public String is_flow;//是否关注

    /**
     * price is a string here, unlike the int price in the mall list model, so it needs parsing
     * before any sum.
     */
    public String price; //价格

    public String is_online;   //是否在线

    public String identity;//身份

    public String is_recommend;//是否推荐

    /**
     * Nested size data that stays null until set, so read its members only after a null check.
     */
    public MVideoSizeModel video_info;

    /**
     * These accessors sit above the ct_id field they use. Java allows a field to be declared after
     * methods that refer to it, so the order has no effect.
     */
    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String ct_id;

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public MVideoSizeModel getVideo_info() {
        return video_info;
    }

    public void setVideo_info(MVideoSizeModel video_info) {
        this.video_info = video_info;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_flow() {
        return is_flow;
    }

    public void setIs_flow(String is_flow) {
        this.is_flow = is_flow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getSecret_type() {
        return secret_type;
    }

    public void setSecret_type(String secret_type) {
        this.secret_type = secret_type;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSound_time() {
        return sound_time;
    }

    public void setSound_time(String sound_time) {
        this.sound_time = sound_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
