/*
 * Describes one guard entry as a flat bean of String fields. Each field is public and also wrapped
 * by a getter and setter that assign or return it directly with no check. Numeric or date-like
 * values such as guard_num and balance_date are text, so any sorting or arithmetic needs parsing
 * first.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MInfoGuardModel extends CBaseModel {

    public String status;

    public String from_user_id;

    public String balance_date;

    public String nickname;

    /**
     * guard_num is text; compared as Strings, "12" sorts before "9".
     */
    public String guard_num;

    /**
     * guardType is camelCase while the other fields use underscores, and its accessors follow it
     * as getGuardType and setGuardType.
     */
    public String guardType;

    public String icon_url;

    /**
     * best_status and status are independent fields; setting one does not change the other.
     */
    public String best_status;

    public String user_introduce;

    public String getBalance_date() {
        return balance_date;
    }

    public String getBest_status() {
        return best_status;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public String getGuardType() {
        return guardType;
    }

    public String getGuard_num() {
        return guard_num;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public void setBalance_date(String balance_date) {
        this.balance_date = balance_date;
    }

    public void setBest_status(String best_status) {
        this.best_status = best_status;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    public void setGuard_num(String guard_num) {
        this.guard_num = guard_num;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }
}
