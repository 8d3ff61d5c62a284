/*
 * Holds a day value, a diamond count and an id as three Strings with plain getters and setters;
 * numeric-looking values stay text and need parsing before any math.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class VGuardTimeModel  extends CBaseModel {
    public String day;
    public String diamond_num;
    public String guard_id;

    public String getDay() {
        return day;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
    }
}
