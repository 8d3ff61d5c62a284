/*
 * Holds one level snapshot as plain data: the current level's name and image, the next level's
 * name, image and level, experience figures, a nested MLevelInfoModel under upgrade and a list of
 * MLevelImgModel entries under all. Every field is public and every accessor reads or writes its
 * field with no check. Direct field access and the getters and setters therefore have the same
 * effect, and any field may be null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MLevelModel extends CBaseModel {

    public String level;

    public String curr_name;

    public String curr_img;

    public String next_name;

    public String next_img;

    /**
     * Experience values are strings, not numbers. Code that compares curr_exp with next_exp must
     * parse them first and handle a null or non-numeric value itself.
     */
    public String curr_exp;

    public String next_exp;

    public String next_level;

    public String info;

    public MLevelInfoModel upgrade;

    /**
     * Nothing limits the size of this list or keeps it non-null, so a caller iterating it should
     * check for null first.
     */
    public List<MLevelImgModel> all;
    public String need;

    /**
     * Kept as text like the other figures here, so the class never checks that it holds a number
     * or that it falls in any range.
     */
    public String percent;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCurr_name() {
        return curr_name;
    }

    public void setCurr_name(String curr_name) {
        this.curr_name = curr_name;
    }

    public String getCurr_img() {
        return curr_img;
    }

    public void setCurr_img(String curr_img) {
        this.curr_img = curr_img;
    }

    public String getNext_name() {
        return next_name;
    }

    public void setNext_name(String next_name) {
        this.next_name = next_name;
    }

    public String getNext_img() {
        return next_img;
    }

    public void setNext_img(String next_img) {
        this.next_img = next_img;
    }

    public String getCurr_exp() {
        return curr_exp;
    }

    public void setCurr_exp(String curr_exp) {
        this.curr_exp = curr_exp;
    }

    public String getNext_exp() {
        return next_exp;
    }

    public void setNext_exp(String next_exp) {
        this.next_exp = next_exp;
    }

    public String getNext_level() {
        return next_level;
    }

    public void setNext_level(String next_level) {
        this.next_level = next_level;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public MLevelInfoModel getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(MLevelInfoModel upgrade) {
        this.upgrade = upgrade;
    }

    public List<MLevelImgModel> getAll() {
        return all;
    }

    public void setAll(List<MLevelImgModel> all) {
        this.all = all;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
