/*
 * Holds no fields, so an instance carries no state of its own.
 */
package com.alledex.mine.model;

public class MShowBottomChargeEvent {

    public void onChargeShown(String type) {
    }

}
