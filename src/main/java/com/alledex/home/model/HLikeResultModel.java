/*
 * Holds a post_id and a status String under CBaseModel, each with a plain getter and setter. Both
 * are null until set.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HLikeResultModel extends CBaseModel {

    public String post_id;
    public String status;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
