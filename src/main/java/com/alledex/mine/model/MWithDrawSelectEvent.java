/*
 * Holds no fields; an instance carries nothing beyond its type.
 */
package com.alledex.mine.model;

public class MWithDrawSelectEvent {
    public MWithDrawSelectEvent() {
    }

}
