/*
 * Carries nineteen fields, all strings, with getters and setters made by Lombok's @Getter and
 * @Setter on the class. Values that look numeric or boolean, such as height, weight and the is_
 * flags, are held as text.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MAttestModel extends CBaseModel {
    public String status;
    public String phone;
    public String sex;
    public String nickname;
    public String birthday;
    public String constellation;
    public String identity;
    public String city;
    public String height;
    public String weight;
    public String is_video;
    public String is_certification;
    public String user_introduce;
    public String user_sign;
    public String icon_url;
    public String video_url;
    public String video_id;
    public String wx_phone;
    public String video_info;
}
