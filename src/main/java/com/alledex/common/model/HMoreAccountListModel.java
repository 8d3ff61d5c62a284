/*
 * Groups HMoreAccountModel entries under one group id. list stays null until it is set, so readers
 * have to handle null as well as an empty list.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class HMoreAccountListModel extends CBaseModel {

    public String group_id;
    public List<HMoreAccountModel> list;

    public String getGroup_id() {
        return group_id;
    }

    public List<HMoreAccountModel> getList() {
        return list;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setList(List<HMoreAccountModel> list) {
        this.list = list;
    }

}
