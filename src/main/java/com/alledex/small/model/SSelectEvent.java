/*
 * Carries a single string, value, set and read through its accessors.
 */
package com.alledex.small.model;

public class SSelectEvent {

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
