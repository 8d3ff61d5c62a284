/*
 * Pairs a video string with a nested CVideoInfoModel; both are public fields, null until set, and
 * their accessors add no logic.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CTelVirtualVideoModel extends CBaseModel {
    public String video;
    public CVideoInfoModel video_info;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public CVideoInfoModel getVideo_info() {
        return video_info;
    }

    public void setVideo_info(CVideoInfoModel video_info) {
        this.video_info = video_info;
    }
}
