package com.alledex.news.model;

/**
 * Carries a friend id and a greeting; neither is checked for null.
 */
public class NFriendEvent {
    public String friendId;
    public String greeting;

    public String getFriendId() {
        return friendId;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }
}
