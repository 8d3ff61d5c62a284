/*
 * Holds a photo or video entry: its review status as text, its video URL, and a nested video_info
 * model. Every field has a plain getter and setter.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SPhotoVideoModel extends CBaseModel {

    /**
     * status is text: "1" is under review, "2" is approved.
     */
    public String status;
    public String video_url;
    public SPhotoVideoInfoModel video_info;

    public String getStatus() {
        return status;
    }

    public SPhotoVideoInfoModel getVideo_info() {
        return video_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideo_info(SPhotoVideoInfoModel video_info) {
        this.video_info = video_info;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

}
