/*
 * Holds two strings: diamond_num, noted as the account balance, and msg. Both are set and read
 * with no checks, so either may be null.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/**
 * 道具聊天卡
 */
public class MPropsChatCardModel extends CBaseModel{
    public String diamond_num;//账户余额
    public String msg;

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
