/*
 * Declares two methods that accept a string and do nothing, and holds no state.
 */
package com.alledex.mine.model;

public class MDiamondEvent {
    public void onEventFirst(String next) {
    }
    public void onEventSecond(String next) {
    }
}
