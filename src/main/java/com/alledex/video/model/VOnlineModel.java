/*
 * Holds one String, video_over, reachable both as a public field and through its getter and
 * setter.
 */
package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

public class VOnlineModel extends CBaseModel{

    public String video_over;

    public String getVideo_over() {
        return video_over;
    }

    public void setVideo_over(String video_over) {
        this.video_over = video_over;
    }
}
