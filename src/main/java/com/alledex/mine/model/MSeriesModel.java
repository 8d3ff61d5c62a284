/*
 * Holds collection figures as strings: gift counts, a suit-gift total, counts for three medal
 * kinds, a nickname, an icon_url and a list of VGiftModel entries under suit_list. Fields and
 * accessors are interleaved in no fixed order, which Java allows because a field may be used
 * before its declaration.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MSeriesModel extends CBaseModel {

    /**
     * Getters for fields that start with get_ read as getGet_, for example getGet_gift_count. The
     * doubled prefix comes from the field name, so search by the field name when tracing use.
     */
    public String get_gift_count;

    public String get_suit_gift_count;

    public String getGift_suit_all_count() {
        return gift_suit_all_count;
    }

    public void setGift_suit_all_count(String gift_suit_all_count) {
        this.gift_suit_all_count = gift_suit_all_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    /**
     * The three medal counts are strings, so summing them needs parsing first; for example "2" +
     * "3" concatenates to "23" rather than giving 5.
     */
    public String achiever_medal_count;

    public String getAchiever_medal_count() {
        return achiever_medal_count;
    }

    public void setAchiever_medal_count(String achiever_medal_count) {
        this.achiever_medal_count = achiever_medal_count;
    }

    public String getActivity_medal_count() {
        return activity_medal_count;
    }

    public void setActivity_medal_count(String activity_medal_count) {
        this.activity_medal_count = activity_medal_count;
    }

    public String getAnniver_medal_count() {
        return anniver_medal_count;
    }

    public void setAnniver_medal_count(String anniver_medal_count) {
        this.anniver_medal_count = anniver_medal_count;
    }

    public String getGet_gift_count() {
        return get_gift_count;
    }

    public void setGet_gift_count(String get_gift_count) {
        this.get_gift_count = get_gift_count;
    }

    public String getGet_gift_count_by_id() {
        return get_gift_count_by_id;
    }

    public void setGet_gift_count_by_id(String get_gift_count_by_id) {
        this.get_gift_count_by_id = get_gift_count_by_id;
    }

    public String getGet_suit_gift_count() {
        return get_suit_gift_count;
    }

    public void setGet_suit_gift_count(String get_suit_gift_count) {
        this.get_suit_gift_count = get_suit_gift_count;
    }

    public String activity_medal_count;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String anniver_medal_count;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String gift_count;

    public String gift_suit_all_count;

    public String nickname;

    public List<VGiftModel> getSuit_list() {
        return suit_list;
    }

    public void setSuit_list(List<VGiftModel> suit_list) {
        this.suit_list = suit_list;
    }

    public String icon_url;

    /**
     * suit_list may be null until set, and getSuit_list returns the stored list itself, so edits
     * made through it change this model.
     */
    public List<VGiftModel> suit_list;

    /**
     * Read through getGet_gift_count_by_id; like the other counts it is text with no range check.
     */
    public String get_gift_count_by_id;

}
