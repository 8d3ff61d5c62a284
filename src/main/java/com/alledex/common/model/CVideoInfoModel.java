package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

/**
 * The video of a post: its cover image.
 */
public class CVideoInfoModel extends CBaseModel {
    public String cover;

    public String getCover() {
        return cover;
    }
}
