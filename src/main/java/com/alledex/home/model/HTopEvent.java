/*
 * Carries one tag string, null until setTopTag is called.
 */
package com.alledex.home.model;

public class HTopEvent {

    public String topTag;

    public String getTopTag() {
        return topTag;
    }

    public void setTopTag(String topTag) {
        this.topTag = topTag;
    }
}
