/*
 * Declares one method, showBottomCharge, which takes a from string and returns nothing.
 */
package com.alledex.news.model;

public class NShowBottomChargeEvent {
    public void showBottomCharge(String from) {
    }
}
