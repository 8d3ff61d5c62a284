/*
 * Carries a coin string, a whats_app string and a flag for a buy icon, each a public field with
 * accessors. The coin value is held as text, not as a number.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CUserWhatsAppModel extends CBaseModel {

    public String buy_whats_app_coin;
    public String whats_app;
    public boolean is_buy_icon_show;

    public String getBuy_whats_app_coin() {
        return buy_whats_app_coin;
    }

    public String getWhats_app() {
        return whats_app;
    }

    /**
     * Keeps the field's is prefix, hence the name isIs_; it returns false when the flag was never
     * set.
     */
    public boolean isIs_buy_icon_show() {
        return is_buy_icon_show;
    }

    public void setBuy_whats_app_coin(String buy_whats_app_coin) {
        this.buy_whats_app_coin = buy_whats_app_coin;
    }

    public void setIs_buy_icon_show(boolean is_buy_icon_show) {
        this.is_buy_icon_show = is_buy_icon_show;
    }

    public void setWhats_app(String whats_app) {
        this.whats_app = whats_app;
    }
}
