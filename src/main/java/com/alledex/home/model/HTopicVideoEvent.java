/*
 * Carries a video address and a topic id as two strings with plain getters and setters; both start
 * null.
 */
package com.alledex.home.model;

public class HTopicVideoEvent {
    public String videoUrl;
    public String topicId;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
