/*
 * Holds eighteen string fields with getters and setters made by Lombok. Every value stays as
 * unchecked text, including money-named ones such as balance_money and big_money.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MCardModel extends CBaseModel {
    public String user_id;
    public String bank_id;
    public String bank_name;
    public String bank_img;
    public String bank_number;
    public String bank_phone;
    public String balance_money;
    public String latest_check;
    public String big_money;
    public String bank_number_last4;
    public String id;
    public String remark;
    public String card_id;
    public String card_img_end;
    public String card_img_front;
    public String card_name;
    public String status;
    public String is_add;
}
