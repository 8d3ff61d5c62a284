/*
 * Holds one person's entry for a prop-use list: wowo_id, nickname, an int sex, city, yunxin_accid,
 * level and icon image strings, and diamond_num. Every field is public, with pass-through
 * accessors and no checks.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MMallUsePropsPersonModel  extends CBaseModel {


    public String wowo_id;
    public String nickname;
    /**
     * sex is the only int field here and reads as 0 when unset; the class gives no meaning to its
     * values.
     */
    public int sex;
    public String city;
    public String yunxin_accid;
    public String  level_img;
    public String  icon_url;
    /**
     * diamond_num is a string, so callers must parse it before any arithmetic and cope with null.
     */
    public String  diamond_num;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
