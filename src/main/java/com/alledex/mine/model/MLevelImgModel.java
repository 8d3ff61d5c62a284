/*
 * Holds one level reward record as thirteen String fields. Each field is public and paired with a
 * getter and setter that assign or return it with no checks. Counts such as num and reward_num are
 * text, so a caller must parse them, and handle null, before doing arithmetic.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MLevelImgModel extends CBaseModel {

    public String status;
    public String id;
    public String reward_type;
    public String img;
    public String num;
    /**
     * The field named get produces the accessors getGet and setGet; like the others it is text,
     * not a boolean.
     */
    public String get;
    /**
     * big_img and img are independent fields; setting one leaves the other as it was.
     */
    public String big_img;
    /**
     * name_id and name are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    public String name_id;
    /**
     * level_group and level_type are both free text; no accepted values are checked here.
     */
    public String level_group;
    public String level_type;
    public String update_time;
    public String name;
    public String reward_num;

    public String getBig_img() {
        return big_img;
    }

    public String getGet() {
        return get;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLevel_group() {
        return level_group;
    }

    public String getLevel_type() {
        return level_type;
    }

    public String getName() {
        return name;
    }

    public String getName_id() {
        return name_id;
    }

    public String getNum() {
        return num;
    }

    public String getReward_num() {
        return reward_num;
    }

    public String getReward_type() {
        return reward_type;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLevel_group(String level_group) {
        this.level_group = level_group;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
