/*
 * Carries one refreshKey given at construction; there is no setter, though the field is public.
 */
package com.alledex.small.model;

public class SSpaceRefreshEvent {

    public String refreshKey;

    public SSpaceRefreshEvent(String refreshKey) {
        this.refreshKey = refreshKey;
    }

    public String getRefreshKey() {
        return refreshKey;
    }


}
