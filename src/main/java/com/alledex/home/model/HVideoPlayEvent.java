/*
 * Mutable holder of one video's play data: four ints (playCount, duration, position, status) and
 * six strings (title, coverUrl, userId, videoId, name, playUrl). Every field is public and can
 * also be reached through getters and setters. Only the default constructor exists, so the ints
 * start at 0 and the strings at null until they are set.
 */
package com.alledex.home.model;

public class HVideoPlayEvent {
    /**
     * Nothing ties these values together. The setters store whatever is passed, so position can
     * exceed duration or be negative unless callers check it.
     */
    public int playCount;
    public int duration;
    public int position;
    public int status;
    public String title;
    public String coverUrl;
    public String userId;
    public String videoId;
    public String name;
    public String playUrl;

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlayUrl() {
        return playUrl;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setVideoId(String id) {
        this.videoId = id;
    }
    public int getPosition() {
        return position;
    }
    public String getName() {
        return name;
    }
    public String getVideoId() {
        return videoId;
    }
    public int getStatus() {
        return status;
    }

    public void setFlag(boolean flag) {
        // no-op
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getPlayCount() {
        return playCount;
    }
    public int getDuration() {
        return duration;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
