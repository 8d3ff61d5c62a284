/*
 * Holds five string fields, so values such as balance and num are kept as text; Lombok makes the
 * getters and setters.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MDiamondDetailModel extends CBaseModel {

    public String balance;
    public String add_time;
    public String desc;
    public String num;
    public String title;//标题
}
