/*
 * Groups three lists of MInfoMedalModel, one per medal kind noted beside each field. Each list has
 * a getter and setter that pass the reference straight through.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MMedalModel extends CBaseModel{

    /**
     * Any of the three lists may be null until set. Each getter hands back the stored list itself,
     * so edits made through it change this model.
     */
    public List<MInfoMedalModel> achiever_medal_list;//成就勋章
    public List<MInfoMedalModel> activity_medal_list;//活动勋章
    public List<MInfoMedalModel> anniver_medal_list;//周年勋章

    public List<MInfoMedalModel> getAchiever_medal_list() {
        return achiever_medal_list;
    }

    public void setAchiever_medal_list(List<MInfoMedalModel> achiever_medal_list) {
        this.achiever_medal_list = achiever_medal_list;
    }

    public List<MInfoMedalModel> getActivity_medal_list() {
        return activity_medal_list;
    }

    public void setActivity_medal_list(List<MInfoMedalModel> activity_medal_list) {
        this.activity_medal_list = activity_medal_list;
    }

    public List<MInfoMedalModel> getAnniver_medal_list() {
        return anniver_medal_list;
    }

    public void setAnniver_medal_list(List<MInfoMedalModel> anniver_medal_list) {
        this.anniver_medal_list = anniver_medal_list;
    }
}
