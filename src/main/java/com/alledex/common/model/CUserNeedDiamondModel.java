/*
 * Holds a coin balance, a to_ct_id string and two diamond amounts in public fields with accessors.
 * Nothing is computed or checked, and any int that is never set reads as 0.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

/**
 * 类的功能描述：用户自己需要的钻石值
 */
public class CUserNeedDiamondModel extends CBaseModel {

    public int my_coin_num;
    public String to_ct_id;
    public int need_diamond_num;
    public int voice_need_diamond_num;

    /**
     * getCoin_num and setCoin_num read and write my_coin_num, and getWowo_id and setWowo_id
     * likewise read and write to_ct_id.
     */
    public int getCoin_num() {
        return my_coin_num;
    }

    public int getNeed_diamond_num() {
        return need_diamond_num;
    }

    public int getVoice_need_diamond_num() {
        return voice_need_diamond_num;
    }

    public String getWowo_id() {
        return to_ct_id;
    }

    public void setCoin_num(int my_coin_num) {
        this.my_coin_num = my_coin_num;
    }

    public void setNeed_diamond_num(int need_diamond_num) {
        this.need_diamond_num = need_diamond_num;
    }

    public void setVoice_need_diamond_num(int voice_need_diamond_num) {
        this.voice_need_diamond_num = voice_need_diamond_num;
    }

    public void setWowo_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }
}
