package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * The video_info of a post: its cover image.
 */
public class MVideoSizeModel extends CBaseModel {
    public String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
