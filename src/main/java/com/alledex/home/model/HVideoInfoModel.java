package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

/**
 * The video of a post: its cover image.
 */
public class HVideoInfoModel extends CBaseModel {
    public String cover;

    public String getCover() {
        return cover;
    }
}
