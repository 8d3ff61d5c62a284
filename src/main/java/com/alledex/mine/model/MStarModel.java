/*
 * Holds one star entry as index, star_alias and star_msg strings and an int star_num, with
 * pass-through accessors.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MStarModel extends CBaseModel {

    public String index;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String star_alias;

    public String getStar_alias() {
        return star_alias;
    }

    public void setStar_alias(String star_alias) {
        this.star_alias = star_alias;
    }

    public String getStar_msg() {
        return star_msg;
    }

    public void setStar_msg(String star_msg) {
        this.star_msg = star_msg;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String star_msg;

    /**
     * As an int, star_num reads as 0 when unset. index is a string, so it needs parsing before any
     * arithmetic.
     */
    public int star_num;
}
