package com.alledex.news.model;

/**
 * Carries a friend id and its friend state; neither is checked for null.
 */
public class NFriendEvent {
    public String friendId;
    public String state;

    public String getFriendId() {
        return friendId;
    }

    public String getState() {
        return state;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
