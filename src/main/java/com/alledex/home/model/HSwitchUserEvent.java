/*
 * Carries an index that is -1 from the no-argument constructor unless the other constructor
 * supplies one.
 */
package com.alledex.home.model;

public class HSwitchUserEvent {

    public int userIndex = -1;

    public int getUserIndex() {
        return userIndex;
    }

    public HSwitchUserEvent() {

    }

    public HSwitchUserEvent(int userIndex) {
        this.userIndex = userIndex;
    }
}
