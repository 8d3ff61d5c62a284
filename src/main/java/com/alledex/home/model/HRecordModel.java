/*
 * Holds one record row as public text fields with a getter and setter each, plus a single int
 * rating. All values other than star_num start null and are stored exactly as given, with no
 * parsing, validation or defaults. Values such as time, minute, date and add_time stay strings, so
 * sorting or arithmetic on them needs parsing first. The accessors are listed out of field order,
 * and setFrom_user sits among the getters; the order has no effect on behaviour.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HRecordModel extends CBaseModel {

    public String nickname;
    public String icon_url;
    public String tel_status;
    public String tel_type;
    /**
     * time and minute are text, so a numeric duration must be parsed before use; null means never
     * set.
     */
    public String time;
    public String minute;
    public String preview;
    public String to_ct_id;
    public String info;
    /**
     * A text flag rather than a boolean, so compare it with equals and allow for null.
     */
    public String is_online;
    public String content;
    public String type;
    public String post_id;
    public String date;

    /**
     * The from_ fields are independent of nickname and icon_url above; nothing here keeps the two
     * groups consistent.
     */
    public String from_nickname;
    public String from_user;
    public String from_user_icon;
    /**
     * Because the name starts with get_, its getter is getGet_gift_diamond, and bean-style tools
     * see the property as get_gift_diamond.
     */
    public String get_gift_diamond;
    public String add_time;
    public String tel_off_status;


    /**
     * Primitive int, so it reads 0 when never set, the same as an explicit rating of 0.
     */
    public int star_num; //达人评分

    public String getGet_gift_diamond() {
        return get_gift_diamond;
    }

    public String getFrom_user() {
        return from_user;
    }

    public String getFrom_user_icon() {
        return from_user_icon;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getTel_off_status() {
        return tel_off_status;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public String getTime() {
        return time;
    }

    public String getMinute() {
        return minute;
    }

    public String getPreview() {
        return preview;
    }

    public String getType() {
        return type;
    }

    public String getTo_ct_id() {
        return to_ct_id;
    }

    public String getDate() {
        return date;
    }

    public String getInfo() {
        return info;
    }

    public String getTel_status() {
        return tel_status;
    }

    public String getTel_type() {
        return tel_type;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setGet_gift_diamond(String get_gift_diamond) {
        this.get_gift_diamond = get_gift_diamond;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setFrom_user_icon(String from_user_icon) {
        this.from_user_icon = from_user_icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTel_off_status(String tel_off_status) {
        this.tel_off_status = tel_off_status;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setTel_status(String tel_status) {
        this.tel_status = tel_status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTel_type(String tel_type) {
        this.tel_type = tel_type;
    }

    /**
     * Stores any int without a range check, so negative or large values pass straight through.
     */
    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }
}
