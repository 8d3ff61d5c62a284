/*
 * Collects lists of income, gift and VoVoiceListModel entries, plus a call length given both as
 * fractional minutes and as whole seconds. The list setters keep the caller's list rather than a
 * copy, so later edits to that list show here.
 */
package com.alledex.voice.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class VoOverInfoModel extends CBaseModel {
    public List<VoOverIncomeModel> zb_income;
    public List<VoGiftModel> get_gift_lists;
    public List<VoVoiceListModel> randVideo;
    /**
     * tel_minute and tel_second are set separately and neither is derived from the other. Setting
     * tel_second to 90 leaves tel_minute at whatever value it held, not 1.5.
     */
    public double tel_minute;
    public int tel_second;

    public List<VoOverIncomeModel> getZb_income() {
        return zb_income;
    }

    public List<VoGiftModel> getGet_gift_lists() {
        return get_gift_lists;
    }

    public List<VoVoiceListModel> getRandVideo() {
        return randVideo;
    }

    public double getTel_minute() {
        return tel_minute;
    }

    public int getTel_second() {
        return tel_second;
    }

    public void setZb_income(List<VoOverIncomeModel> zb_income) {
        this.zb_income = zb_income;
    }

    public void setGet_gift_lists(List<VoGiftModel> get_gift_lists) {
        this.get_gift_lists = get_gift_lists;
    }

    public void setRandVideo(List<VoVoiceListModel> randVideo) {
        this.randVideo = randVideo;
    }

    public void setTel_minute(double tel_minute) {
        this.tel_minute = tel_minute;
    }

    public void setTel_second(int tel_second) {
        this.tel_second = tel_second;
    }
}
