/*
 * Gathers a user profile response in one mutable object. It holds nested models for profile,
 * account, sound, video and guards; lists for photos, medals, comments, tags and posts; and String
 * flags for relationship state. Every member is a public field with a getter and setter that pass
 * the reference through untouched, so a list returned here is the same object stored in the model.
 * The nested AccountDTO keeps its counters as int, unlike the String flags around it.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.CUserWhatsAppModel;

import java.util.List;

/**
 * 用户信息
 *
 */
public class MInfoAllModel extends CBaseModel {

    public CUserWhatsAppModel whats_app_info;


    public String air_txt;


    /**
     * sound_info and video are single nested objects rather than lists, and both are null until
     * set.
     */
    public MAudioSingModel sound_info;

    public MInfoHeadModel video;


    /**
     * say_hi_status is text; no allowed values are enforced here.
     */
    public String say_hi_status;


    /**
     * account refers to the nested AccountDTO declared at the end of this class.
     */
    public AccountDTO account;

    /*家族勋章*/
    public List<MInfoMedalModel> xz_wall;

    /*个人照片墙*/
    public List<MInfoHeadModel> photo_wall;

    /*点评列表*/
    public List<MInfoEvaluationModel> comment;

    /*个人资料*/
    public CUserModel user_info;

    /**
     * guard_user is typed MInfoGuardAllModel, which declares no fields or methods and extends
     * nothing, so only the members of Object are reachable through it.
     */
    public MInfoGuardAllModel guard_user;

    /**
     * user_tag holds VCallTagModel entries; the setter stores and the getter returns the same list
     * reference.
     */
    public List<VCallTagModel> user_tag;

    /**
     * isFollow, isBlack and isFriend are Strings, not booleans; callers compare them as text and
     * must handle null when the response left them out.
     */
    public String isFollow;

    public String isBlack;

    public String isFriend;

    /**
     * show_time is stored as given, with no date parsing or format check.
     */
    public String show_time;

    /*语音*/
    public String tel_bv;

    /*视频*/
    public List<MPlayModel> user_post_video;

    /*私图*/
    public List<MPlayModel> user_post_private_photo;

    /*私密视频*/
    public List<MPlayModel> user_post_paivate_video;


    public AccountDTO getAccount() {
        return account;
    }

    public String getAir_txt() {
        return air_txt;
    }

    public List<MInfoEvaluationModel> getComment() {
        return comment;
    }

    public MInfoGuardAllModel getGuard_user() {
        return guard_user;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public List<MInfoHeadModel> getPhoto_wall() {
        return photo_wall;
    }

    public String getSay_hi_status() {
        return say_hi_status;
    }

    public String getShow_time() {
        return show_time;
    }

    public MAudioSingModel getSound_info() {
        return sound_info;
    }

    public String getTel_bv() {
        return tel_bv;
    }

    public CUserModel getUser_info() {
        return user_info;
    }

    public List<MPlayModel> getUser_post_paivate_video() {
        return user_post_paivate_video;
    }

    public List<MPlayModel> getUser_post_private_photo() {
        return user_post_private_photo;
    }

    public List<MPlayModel> getUser_post_video() {
        return user_post_video;
    }

    public List<VCallTagModel> getUser_tag() {
        return user_tag;
    }

    public MInfoHeadModel getVideo() {
        return video;
    }

    public CUserWhatsAppModel getWhats_app_info() {
        return whats_app_info;
    }

    public List<MInfoMedalModel> getXz_wall() {
        return xz_wall;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public void setAir_txt(String air_txt) {
        this.air_txt = air_txt;
    }

    public void setComment(List<MInfoEvaluationModel> comment) {
        this.comment = comment;
    }

    public void setGuard_user(MInfoGuardAllModel guard_user) {
        this.guard_user = guard_user;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setPhoto_wall(List<MInfoHeadModel> photo_wall) {
        this.photo_wall = photo_wall;
    }

    public void setSay_hi_status(String say_hi_status) {
        this.say_hi_status = say_hi_status;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public void setSound_info(MAudioSingModel sound_info) {
        this.sound_info = sound_info;
    }

    public void setTel_bv(String tel_bv) {
        this.tel_bv = tel_bv;
    }

    public void setUser_info(CUserModel user_info) {
        this.user_info = user_info;
    }

    public void setUser_post_paivate_video(List<MPlayModel> user_post_paivate_video) {
        this.user_post_paivate_video = user_post_paivate_video;
    }

    public void setUser_post_private_photo(List<MPlayModel> user_post_private_photo) {
        this.user_post_private_photo = user_post_private_photo;
    }

    public void setUser_post_video(List<MPlayModel> user_post_video) {
        this.user_post_video = user_post_video;
    }

    public void setUser_tag(List<VCallTagModel> user_tag) {
        this.user_tag = user_tag;
    }

    public void setVideo(MInfoHeadModel video) {
        this.video = video;
    }

    public void setWhats_app_info(CUserWhatsAppModel whats_app_info) {
        this.whats_app_info = whats_app_info;
    }

    public void setXz_wall(List<MInfoMedalModel> xz_wall) {
        this.xz_wall = xz_wall;
    }

    /**
     * Nested model for account totals. Because it is static, it needs no enclosing MInfoAllModel
     * instance and can be created on its own.
     */
    public static class AccountDTO extends CBaseModel {

        /**
         * balance, charge and spend are ints, so they default to 0 when unset, unlike the String
         * fields above, which default to null. A value of 0 therefore cannot be told apart from a
         * missing one.
         */
        public int balance;
        public int charge;
        public int spend;

        public int getBalance() {
            return balance;
        }

        public int getCharge() {
            return charge;
        }

        public int getSpend() {
            return spend;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public void setSpend(int spend) {
            this.spend = spend;
        }
    }

}
