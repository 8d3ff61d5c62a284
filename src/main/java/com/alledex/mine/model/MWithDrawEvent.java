/*
 * Holds no fields, so instances differ only by their type.
 */
package com.alledex.mine.model;

public class MWithDrawEvent {
    public MWithDrawEvent() {

    }
}
