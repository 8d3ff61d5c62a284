/*
 * Flat record of nineteen public fields, eighteen Strings and one int, each with a getter and
 * setter that pass the value through unchanged. The fields fall into groups by prefix: from_
 * fields for the sending side, tel_ fields plus minute for call data, and time, date and add_time
 * for timing. Nothing here parses, checks or links fields, so a record can hold any mix of set and
 * null values.
 */
package com.alledex.news.model;

import com.alledex.common.base.CBaseModel;

public class NRecordModel extends CBaseModel {

    /**
     * Kept as a String, so code branching on it compares text rather than numbers.
     */
    public String type;
    public String icon_url;
    public String nickname;
    public String from_user_icon;
    public String from_nickname;
    /**
     * The only primitive field: an unset star_num reads as 0, not null, so 0 cannot be told apart
     * from absent.
     */
    public int star_num;
    /**
     * An amount kept as text, unlike star_num, so arithmetic needs parsing.
     */
    public String get_gift_diamond;
    public String info;
    public String preview;
    /**
     * time, date and add_time are three independent Strings; nothing keeps them consistent.
     */
    public String time;
    public String date;
    public String add_time;
    public String post_id;
    public String to_ct_id;
    /**
     * tel_off_status and tel_status are separate; setting one leaves the other unchanged.
     */
    public String tel_off_status;
    public String tel_status;
    public String content;
    public String minute;
    public String from_user;

    public String getType() {
        return type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public String getFrom_user() {
        return from_user;
    }

    public String getPreview() {
        return preview;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getInfo() {
        return info;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getTel_off_status() {
        return tel_off_status;
    }

    public String getTel_status() {
        return tel_status;
    }

    public String getContent() {
        return content;
    }

    public String getMinute() {
        return minute;
    }

    public String getFrom_user_icon() {
        return from_user_icon;
    }

    /**
     * The doubled Get comes from the field name get_gift_diamond plus the getter prefix.
     */
    public String getGet_gift_diamond() {
        return get_gift_diamond;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public void setTel_off_status(String tel_off_status) {
        this.tel_off_status = tel_off_status;
    }

    public void setTel_status(String tel_status) {
        this.tel_status = tel_status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setFrom_user_icon(String from_user_icon) {
        this.from_user_icon = from_user_icon;
    }

    public void setGet_gift_diamond(String get_gift_diamond) {
        this.get_gift_diamond = get_gift_diamond;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }
}
