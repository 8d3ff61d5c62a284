/*
 * Carries two strings, firstValue and secondValue, with plain accessors. The class gives them no
 * meaning or order beyond their names.
 */
package com.alledex.mine.model;

public class MPayListEvent {

    public String firstValue;

    public String secondValue;

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
}
