/*
 * Holds the result of a delete with all_comment_num, comment_id and root as strings and del_num as
 * an int. The accessors read and write the fields directly without any checks.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;

public class SDelModel extends CBaseModel {

    public String all_comment_num;
    public String comment_id;
    /**
     * The only int among these fields, unlike the string all_comment_num, so when it is never set
     * it reads as 0 rather than null.
     */
    public int del_num;
    public String root;

    public String getAll_comment_num() {
        return all_comment_num;
    }

    public String getComment_id() {
        return comment_id;
    }

    public int getDel_num() {
        return del_num;
    }

    public String getRoot() {
        return root;
    }

    public void setAll_comment_num(String all_comment_num) {
        this.all_comment_num = all_comment_num;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setDel_num(int del_num) {
        this.del_num = del_num;
    }

    public void setRoot(String root) {
        this.root = root;
    }
}
