/*
 * handleEvent has an empty body, so it ignores its argument and changes nothing.
 */
package com.alledex.video.model;

public class VWishEvent {

    public void handleEvent(String event) {

    }
}
