/*
 * Holds one search result as flat fields: profile text, level values with their image links, room
 * details and a list of MSearchVideoModel entries. Every scalar, including age, the levels, hot
 * and the flag fields, is a String, so numbers and flags arrive as text and the caller must parse
 * or compare them. Getters and setters only pass values through, and a field that is never set
 * stays null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class NSearchModel  extends CBaseModel {

    /**
     * Age has no inline note; it is text like the rest, and Integer.parseInt on null or non-digit
     * text throws NumberFormatException, so guard before parsing.
     */
    public String age;
    /**
     * Stored separately from age; nothing in this class keeps the two consistent.
     */
    public String age_group;//年龄阶段
    /**
     * Flag fields such as this hold text, so a check must compare against the exact string
     * supplied, not against a boolean.
     */
    public String can_show_city;//是否显示城市
    /**
     * Each level is paired with a separate image field that is set on its own, so a level and its
     * image can disagree or one can be null.
     */
    public String charm_level;//魅力等级
    public String charm_level_img;//魅力等级图片
    public String city;//城市
    /**
     * Identifiers stay as strings, so they must be compared with equals, not ==.
     */
    public String ct_id;//用户ID
    public String experience_img;//体验推荐头像框
    /**
     * Ranking by hot needs parsing first: compared as strings, "9" sorts after "10".
     */
    public String hot;//热度值
    public String icon_url;//用户头像
    public String identity;//用户身份
    public String is_online;//在线状态
    public String is_patrol;//是否是巡查员
    public String nickname;//用户昵称
    public String online_level;//在线等级
    public String online_level_img;//在线等级图片
    public String room_icon;//房间icon
    /**
     * Room fields are set one by one; nothing ties room_id to room_name or to the other room
     * fields.
     */
    public String room_id;//房间ID
    public String room_name;//房间名称
    public String room_theme_url;//房间背景url
    public String room_type;//房间类型
    public String sex;//性别
    public String tags;//用户标签
    public String user_introduce;//用户简介
    public String user_sign;//用户签名
    public String wealth_level;//财富等级
    public String wealth_level_img;//财富等级图片
    public String yunxin_accid;//云信帐号
    /**
     * setVideos stores the given list reference and getVideos returns that same reference, so
     * changes through either show in the other; it is null until set.
     */
    public List<MSearchVideoModel> videos;

    public String getAge() {
        return  age;
    }

    /**
     * Fields are public, so code may write them directly and bypass these setters; the setters add
     * no checks either way.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getAge_group() {
        return  age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public String getCan_show_city() {
        return  can_show_city;
    }

    public void setCan_show_city(String can_show_city) {
        this.can_show_city = can_show_city;
    }

    public String getCharm_level() {
        return  charm_level;
    }

    public void setCharm_level(String charm_level) {
        this.charm_level = charm_level;
    }

    public String getCharm_level_img() {
        return  charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getCity() {
        return  city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCt_id() {
        return  ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getExperience_img() {
        return  experience_img;
    }

    public void setExperience_img(String experience_img) {
        this.experience_img = experience_img;
    }

    public String getHot() {
        return  hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getIcon_url() {
        return  icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIdentity() {
        return  identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIs_online() {
        return  is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_patrol() {
        return  is_patrol;
    }

    public void setIs_patrol(String is_patrol) {
        this.is_patrol = is_patrol;
    }

    public String getNickname() {
        return  nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOnline_level() {
        return  online_level;
    }

    public void setOnline_level(String online_level) {
        this.online_level = online_level;
    }

    public String getOnline_level_img() {
        return  online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public String getRoom_icon() {
        return  room_icon;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    public String getRoom_id() {
        return  room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return  room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_theme_url() {
        return  room_theme_url;
    }

    public void setRoom_theme_url(String room_theme_url) {
        this.room_theme_url = room_theme_url;
    }

    public String getRoom_type() {
        return  room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getSex() {
        return  sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTags() {
        return  tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUser_introduce() {
        return  user_introduce;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public String getUser_sign() {
        return  user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getWealth_level() {
        return  wealth_level;
    }

    public void setWealth_level(String wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getWealth_level_img() {
        return  wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public String getYunxin_accid() {
        return  yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public List<MSearchVideoModel> getVideos() {
        return  videos;
    }

    public void setVideos(List<MSearchVideoModel> videos) {
        this.videos = videos;
    }
}
