/*
 * Holds one video post as a post_id, a video_url and a nested MVideoSizeModel. Each is a public
 * field with a getter and setter that pass the value through as is.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/*********
 * 个人视频详情
 *
 */

public class MInfoVideoModel extends CBaseModel {

    public String post_id;

    public String video_url;

    public MVideoSizeModel video_info;

    public String getPost_id() {
        return post_id;
    }

    public MVideoSizeModel getVideo_info() {
        return video_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setVideo_info(MVideoSizeModel video_info) {
        this.video_info = video_info;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
