/*
 * Holds is_video and video_id; is_video is typed String rather than boolean, so any flag value
 * arrives here as text.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SAttestResultModel extends CBaseModel {

    public String is_video;
    public String video_id;

    public String getIs_video() {
        return is_video;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

}
