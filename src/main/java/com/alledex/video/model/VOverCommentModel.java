package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

/**
 * One end-of-call comment tag: its id is what the rating request sends.
 */
public class VOverCommentModel extends CBaseModel {
    public String id;
    public String comment;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }
}
