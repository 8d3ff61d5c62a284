/*
 * Pairs a comment_id with a status string; both fields are public, so the getters and setters are
 * plain alternatives to direct field access.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SLikeModel extends CBaseModel {

    public String comment_id;
    public String status;

    public String getComment_id() {
        return comment_id;
    }

    public String getStatus() {
        return status;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
