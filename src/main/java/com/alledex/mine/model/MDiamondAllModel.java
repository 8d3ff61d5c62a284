/*
 * Groups one string with two lists, banners of MPropsBannerModel and pay_list of MDiamondModel;
 * Lombok makes the accessors, and both lists start null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MDiamondAllModel extends CBaseModel {
    public String wx_pay_appid;//微信appid
    public List<MPropsBannerModel> banners;
    public List<MDiamondModel> pay_list;


}
