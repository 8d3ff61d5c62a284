/*
 * Describes one record as ten String fields, each public and also wrapped by a getter and setter
 * with no conversion or validation. All amounts, including points, dec_points, diamond_num and
 * inc_diamond, stay as text. Any comparison against another amount has to parse them and deal with
 * null first.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 积分兑换 实体
 *
 */
public class MIntegralModel extends CBaseModel {

    /**
     * dec_points and points are separate fields; setting one leaves the other unchanged.
     */
    public String dec_points;
    public String diamond_num;
    public String id;
    public String inc_diamond;
    public String info;
    public String key;
    public String points;
    /**
     * sort_order is text, so ordering by it without parsing puts "10" ahead of "9".
     */
    public String sort_order;
    /**
     * status is free text; no allowed values are enforced in this class.
     */
    public String status;
    public String update_time;

    public String getDec_points() {
        return dec_points;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getId() {
        return id;
    }

    public String getInc_diamond() {
        return inc_diamond;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public String getPoints() {
        return points;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setDec_points(String dec_points) {
        this.dec_points = dec_points;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInc_diamond(String inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
