/*
 * Groups the values of one record: text fields, a duration split into a double and an int, and
 * four lists of other models from this package. Every field is public, so the accessor pairs are
 * one way in and direct field access is another, and neither path checks or converts anything.
 */
package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class VOverInfoModel extends CBaseModel {


    public String add_friend_msg;
    public List<VGiftModel> get_gift_lists;

    public String is_friend;
    public List<VVideoListModel> randVideo;
    /**
     * Elements here are VOverCommentModel objects, while the field of the same name in
     * VOverResultModel holds plain Strings, so the two lists cannot be assigned to each other.
     */
    public List<VOverCommentModel> telEndComment;
    /**
     * Left unset, tel_minute reads 0.0 and tel_second reads 0, Java's defaults for these
     * primitives; nothing here keeps the two in step.
     */
    public double tel_minute;
    public int tel_second;
    public String violation_info;

    public List<VOverIncomeModel> zb_income;

    public String getAdd_friend_msg() {
        return add_friend_msg;
    }

    public List<VGiftModel> getGet_gift_lists() {
        return get_gift_lists;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public List<VVideoListModel> getRandVideo() {
        return randVideo;
    }

    public List<VOverCommentModel> getTelEndComment() {
        return telEndComment;
    }

    public double getTel_minute() {
        return tel_minute;
    }

    public int getTel_second() {
        return tel_second;
    }

    public String getViolation_info() {
        return violation_info;
    }

    public List<VOverIncomeModel> getZb_income() {
        return zb_income;
    }

    public void setAdd_friend_msg(String add_friend_msg) {
        this.add_friend_msg = add_friend_msg;
    }

    /**
     * Stores the list reference passed in, not a copy, so later changes to the caller's list show
     * up here; every list setter in this class works the same way.
     */
    public void setGet_gift_lists(List<VGiftModel> get_gift_lists) {
        this.get_gift_lists = get_gift_lists;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public void setRandVideo(List<VVideoListModel> randVideo) {
        this.randVideo = randVideo;
    }

    public void setTelEndComment(List<VOverCommentModel> telEndComment) {
        this.telEndComment = telEndComment;
    }

    public void setTel_minute(double tel_minute) {
        this.tel_minute = tel_minute;
    }

    public void setTel_second(int tel_second) {
        this.tel_second = tel_second;
    }

    public void setViolation_info(String violation_info) {
        this.violation_info = violation_info;
    }

    public void setZb_income(List<VOverIncomeModel> zb_income) {
        this.zb_income = zb_income;
    }
}
