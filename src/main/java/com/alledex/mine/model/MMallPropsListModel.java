/*
 * Describes one entry of the props mall list as a plain data holder. It holds an int id, name,
 * description and images, a type, an int price, an effect given by effect_type and an int
 * effect_num, a status, an int level and sort order, timestamps kept as strings, the count in
 * has_props_num and a list of special_text lines. Each accessor passes its value straight through.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

/**
 * 道具商城列表
 */
public class MMallPropsListModel extends CBaseModel {
    public int id;
    public String name;

    public String desc;
    public String img;


    public String type;



    /**
     * Numeric fields such as price are Java ints, so an unset value reads as 0 rather than null,
     * and callers can't tell a missing price from a zero one.
     */
    public int price;
    public String effect_type;
    public int effect_num;

    public String status;
    public int level;

    /**
     * sort_order is only stored here and nothing in the class sorts by it, so any ordering is up
     * to the code that holds the list.
     */
    public int sort_order;
    /**
     * Both add_time and update_time are raw strings; the class neither parses nor compares them.
     */
    public String add_time;

    public int has_props_num;
    public String update_time;
    public String bg_img;

    /**
     * May be null when never set. getSpecial_text returns the same list object held in the field,
     * so changes made through it alter this model.
     */
    public List<String> special_text;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getEffect_num() {
        return effect_num;
    }

    public void setEffect_num(int effect_num) {
        this.effect_num = effect_num;
    }

    public String getEffect_type() {
        return effect_type;
    }

    public void setEffect_type(String effect_type) {
        this.effect_type = effect_type;
    }

    public int getHas_props_num() {
        return has_props_num;
    }

    public void setHas_props_num(int has_props_num) {
        this.has_props_num = has_props_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public List<String> getSpecial_text() {
        return special_text;
    }

    public void setSpecial_text(List<String> special_text) {
        this.special_text = special_text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
