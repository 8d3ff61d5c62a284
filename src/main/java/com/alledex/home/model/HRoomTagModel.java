/*
 * Holds three strings, a banner flag, a title and a video type, each with a getter and setter that
 * pass values through unchanged. is_banner is text rather than a boolean, so callers compare it
 * with equals.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HRoomTagModel extends CBaseModel {

    public String is_banner;
    public String title;
    public String video_type;

    public String getIs_banner() {
        return is_banner;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }
}
