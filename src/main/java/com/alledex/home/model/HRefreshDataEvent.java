/*
 * Holds one refresh flag, false from the no-argument constructor; only the other constructor or a
 * direct field write changes it.
 */
package com.alledex.home.model;

/**
 * 刷新数据
 */

public class HRefreshDataEvent {

    public boolean refresh = false;

    public boolean isRefresh() {
        return refresh;
    }

    public HRefreshDataEvent() {

    }

    public HRefreshDataEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
