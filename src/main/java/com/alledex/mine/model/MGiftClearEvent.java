/*
 * Carries a single int count, which is zero until setCount is called.
 */
package com.alledex.mine.model;

/*****************
 * Event 清空礼物数量
 */

public class MGiftClearEvent {

    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
