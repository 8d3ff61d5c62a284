/*
 * Describes one filter tab: a key, a display label, two boolean flags and a list of options, each
 * option being a nested pair of display text and value. The flags start false and the list null
 * until set.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

/**
 * 筛选选择项
 */
public class HVideoHostTopModel extends CBaseModel {
    public String tabKey;  //筛选项
    public String tabName; //筛选项显示文字
    public boolean isReset;  //重置
    public boolean isClickOrSelect ;//展开或者收起
    /**
     * The setter keeps the caller's list itself, so later edits to that list show through
     * getValue.
     */
    public List<selectModel> value;

    public String getTabKey() {
        return tabKey;
    }

    public String getTabName() {
        return tabName;
    }

    public List<selectModel> getValue() {
        return value;
    }

    /**
     * Flag accessors use the is prefix, so bean-style tools name these properties clickOrSelect
     * and reset, not after the fields.
     */
    public boolean isClickOrSelect() {
        return isClickOrSelect;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setClickOrSelect(boolean clickOrSelect) {
        isClickOrSelect = clickOrSelect;
    }

    public void setReset(boolean isReset) {
        this.isReset = isReset;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setValue(List<selectModel> value) {
        this.value = value;
    }

    public static class selectModel extends CBaseModel {
        public String name; //显示文字
        public String tabValue; //筛选项值

        public String getName() {
            return name;
        }

        public String getTabValue() {
            return tabValue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTabValue(String tabValue) {
            this.tabValue = tabValue;
        }
    }
}
