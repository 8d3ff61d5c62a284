/*
 * Event wrapper holding one CPlayGiftModel in gift, readable directly or through accessors.
 */
package com.alledex.home.model;

import com.alledex.common.model.CPlayGiftModel;

public class PlayGiftEvent {
    public CPlayGiftModel gift;

    public CPlayGiftModel getGift() {
        return gift;
    }

    public void setGift(CPlayGiftModel gift) {
        this.gift = gift;
    }
}
