/*
 * Carries a count fixed by the only constructor; there is no setter, though the field is public.
 */
package com.alledex.home.model;

public class HShowNewsRedEvent {

    public int newsRedCount;

    public HShowNewsRedEvent(int newsRedCount) {
        this.newsRedCount = newsRedCount;
    }

    public int getNewsRedCount() {
        return newsRedCount;
    }
}
