/*
 * Groups two strings, an MCardModel and a list of rule text lines, each exposed both as a public
 * field and through a getter and setter that store and return references unchanged.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MWithdrawInfoModel extends CBaseModel {

    /**
     * Kept as a String rather than a boolean, so callers must compare its text; it is null when
     * never set.
     */
    public String has_bind_history;
    public String user_points;
    public MCardModel card;
    public List<String> cash_rule;

    public String getHas_bind_history() {
        return has_bind_history;
    }

    public void setHas_bind_history(String has_bind_history) {
        this.has_bind_history = has_bind_history;
    }


    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public MCardModel getCard() {
        return card;
    }

    public void setCard(MCardModel card) {
        this.card = card;
    }

    public List<String> getCash_rule() {
        return cash_rule;
    }

    public void setCash_rule(List<String> cash_rule) {
        this.cash_rule = cash_rule;
    }

}
