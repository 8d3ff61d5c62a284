/*
 * Wraps a list of MMallUsePropsPersonModel entries together with an int has_props_num and a
 * diamond_num string, so one object carries both the list and the two totals.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MMallUsePropsUserListModel  extends CBaseModel {

    //has_props_num	int
    //diamond_num	String
    //list	List
    public int has_props_num;
    public String diamond_num;


    /**
     * The list may be null if never set, and the getter returns the stored list itself, not a
     * copy.
     */
    public List<MMallUsePropsPersonModel> list;

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public int getHas_props_num() {
        return has_props_num;
    }

    public void setHas_props_num(int has_props_num) {
        this.has_props_num = has_props_num;
    }

    public List<MMallUsePropsPersonModel> getList() {
        return list;
    }

    public void setList(List<MMallUsePropsPersonModel> list) {
        this.list = list;
    }
}
