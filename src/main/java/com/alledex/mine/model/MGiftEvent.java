/*
 * Pairs a gift with an int count; count starts at zero and gift at null until their setters run.
 */
package com.alledex.mine.model;

/*****************
 * Event 送出礼物
 */

public class MGiftEvent {

    public int count;
    public VGiftModel gift;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public VGiftModel getGift() {
        return gift;
    }

    public void setGift(VGiftModel gift) {
        this.gift = gift;
    }
}
