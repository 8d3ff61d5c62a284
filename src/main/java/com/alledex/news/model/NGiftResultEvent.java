/*
 * Carries one result string, stored and returned unchanged with no null check.
 */
package com.alledex.news.model;

public class NGiftResultEvent {
    public String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
