/*
 * Holds profile data as eighteen public String fields under CBaseModel, each with a getter and
 * setter that read or write the field directly. Every value is kept as text, including ones that
 * look numeric or like flags, such as height, weight and is_video. No parsing, range check or
 * format check happens here, and an unset field is null.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HAttestModel extends CBaseModel{

    public String is_certification;
    /**
     * Text with no fixed format here, so any date parsing and its failure handling belong to the
     * caller.
     */
    public String birthday;
    /**
     * Height and weight are strings, so units and numeric form depend on whoever fills them in,
     * and comparing them as numbers needs conversion first.
     */
    public String height;
    public String weight;
    public String identity;
    public String constellation;
    public String nickname;
    public String city;
    public String sex;
    public String status;
    public String user_introduce;  // 个人简介
    public String user_sign;       // 个性签名
    /**
     * is_video and the video fields are independent, and nothing here keeps them consistent, so
     * video_url can be set while is_video says otherwise.
     */
    public String is_video;
    public String video_id;        // 视频ID
    public String video_url;       // 视频地址
    public String video_info;
    /**
     * Both phone values are stored exactly as given with no normalisation, so the same number
     * written in two formats compares unequal as a string.
     */
    public String phone;//手机号
    public String wx_phone;//微信手机号

    public String getWx_phone() {
        return wx_phone;
    }

    public void setWx_phone(String wx_phone) {
        this.wx_phone = wx_phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_info() {
        return video_info;
    }

    public void setVideo_info(String video_info) {
        this.video_info = video_info;
    }

    public String getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(String is_certification) {
        this.is_certification = is_certification;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }
}
