/*
 * Holds one search result as city, id, user_id and video_url strings plus an MVideoSizeModel under
 * video_info. Several fields are declared after the accessors that use them, which Java permits.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MSearchVideoModel extends CBaseModel {

    public String city;//城市

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String id;//动态ID

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public MVideoSizeModel getVideo_info() {
        return video_info;
    }

    public void setVideo_info(MVideoSizeModel video_info) {
        this.video_info = video_info;
    }

    public String user_id;//用户ID

    public String video_url;//视频地址

    /**
     * May be null until set, so check it before reading its members.
     */
    public MVideoSizeModel video_info;//宽高
}
