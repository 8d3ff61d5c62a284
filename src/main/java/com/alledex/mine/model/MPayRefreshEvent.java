/*
 * Carries one string, refreshValue, set and read through plain accessors with no checks.
 */
package com.alledex.mine.model;

public class MPayRefreshEvent {

    public String refreshValue;

    public String getRefreshValue() {
        return refreshValue;
    }

    public void setRefreshValue(String refreshValue) {
        this.refreshValue = refreshValue;
    }
}
