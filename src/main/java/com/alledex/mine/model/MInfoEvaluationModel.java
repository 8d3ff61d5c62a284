/*
 * Represents one comment entry using Strings only, including get_num and the two timestamps. Each
 * value is readable and writable through a public field or its plain getter and setter.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MInfoEvaluationModel extends CBaseModel {

    public String id;
    /**
     * get_num is a count held as text, so a caller must parse it before adding or comparing
     * numerically.
     */
    public String get_num;
    public String status;
    public String comment_type;
    public String comment;
    /**
     * update_time and add_time are separate texts; nothing here parses them or keeps them in
     * order.
     */
    public String update_time;
    public String add_time;

    public String getAdd_time() {
        return add_time;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_type() {
        return comment_type;
    }

    public String getGet_num() {
        return get_num;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public void setGet_num(String get_num) {
        this.get_num = get_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
