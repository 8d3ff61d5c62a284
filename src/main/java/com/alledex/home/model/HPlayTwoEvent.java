/*
 * Carries one int playPosition, which is 0 until setPlayPosition is called.
 */
package com.alledex.home.model;

public class HPlayTwoEvent {
    public int playPosition;

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
