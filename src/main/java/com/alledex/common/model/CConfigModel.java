/*
 * Holder for a configuration response: feature switches, service keys, hosts and numeric tuning
 * values, with getters and setters and no logic. Most switches are Strings rather than booleans,
 * so callers compare text, while a few flags and counts are ints. Several int fields start at an
 * explicit 0, the same value Java would assign anyway.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CConfigModel extends CBaseModel {

    /**
     * Ad, invitation and VPN each come as a plain field and a pro_ field; the model keeps both
     * values and never chooses between them.
     */
    public String ad_is_open;
    public String pro_ad_is_open;
    /**
     * agora_key and vchat_agora_key, like im_key and vchat_im_key, are separate values kept side
     * by side with no fallback from one to the other.
     */
    public String agora_key;
    public String vchat_agora_key;
    public String vchat_im_key;
    public String video_float_screen;
    public String invitation_is_open;
    public String pro_invitation_is_open;
    public String vpn_is_open;
    public String pro_vpn_is_open;
    /**
     * vpn_vmess is kept as an opaque string and is not parsed here.
     */
    public String vpn_vmess;
    /**
     * no_beauty and dialog_play_show are int flags, unlike the string switches around them, and
     * read 0 when unset.
     */
    public int no_beauty;
    public String ad_sdk_type;
    public String one_login;
    public String oss_host;
    public String im_key;
    public int dialog_play_show;

    public String wx_service;
    /**
     * The explicit 0 initial values match Java's default, so an object built without these keys
     * reads 0 for each of them.
     */
    public int pay_single = 0;
    public int heartbeat_time = 0;
    /**
     * mqtt_initial and mqtt_max are independent ints; nothing here keeps the first at or below the
     * second.
     */
    public int mqtt_initial = 0;
    public int mqtt_max = 0;
    /**
     * video_secret_del is a String while video_page_num is an int; when unset, they read null and
     * 0.
     */
    public String video_secret_del;
    public int video_page_num;

    public String getWx_service() {
        return wx_service;
    }

    public void setWx_service(String wx_service) {
        this.wx_service = wx_service;
    }

    public int getPay_single() {
        return pay_single;
    }

    /**
     * heartbeat_time has its getter here, but its setter sits further down beside the oss_host
     * accessors.
     */
    public int getHeartbeat_time() {
        return heartbeat_time;
    }

    public void setPay_single(int pay_single) {
        this.pay_single = pay_single;
    }

    public int getMqtt_initial() {
        return mqtt_initial;
    }

    public void setMqtt_initial(int mqtt_initial) {
        this.mqtt_initial = mqtt_initial;
    }

    public int getMqtt_max() {
        return mqtt_max;
    }

    public void setMqtt_max(int mqtt_max) {
        this.mqtt_max = mqtt_max;
    }

    public String getAd_is_open() {
        return ad_is_open;
    }

    public void setAd_is_open(String ad_is_open) {
        this.ad_is_open = ad_is_open;
    }

    public String getPro_ad_is_open() {
        return pro_ad_is_open;
    }

    public void setPro_ad_is_open(String pro_ad_is_open) {
        this.pro_ad_is_open = pro_ad_is_open;
    }

    public String getAgora_key() {
        return agora_key;
    }

    public void setAgora_key(String agora_key) {
        this.agora_key = agora_key;
    }

    public String getVchat_agora_key() {
        return vchat_agora_key;
    }

    public void setVchat_agora_key(String vchat_agora_key) {
        this.vchat_agora_key = vchat_agora_key;
    }

    public String getVideo_float_screen() {
        return video_float_screen;
    }

    public void setVideo_float_screen(String video_float_screen) {
        this.video_float_screen = video_float_screen;
    }

    public String getInvitation_is_open() {
        return invitation_is_open;
    }

    public void setInvitation_is_open(String invitation_is_open) {
        this.invitation_is_open = invitation_is_open;
    }

    public String getPro_invitation_is_open() {
        return pro_invitation_is_open;
    }

    public void setPro_invitation_is_open(String pro_invitation_is_open) {
        this.pro_invitation_is_open = pro_invitation_is_open;
    }

    public String getVpn_is_open() {
        return vpn_is_open;
    }

    public void setVpn_is_open(String vpn_is_open) {
        this.vpn_is_open = vpn_is_open;
    }

    public String getPro_vpn_is_open() {
        return pro_vpn_is_open;
    }

    public void setPro_vpn_is_open(String pro_vpn_is_open) {
        this.pro_vpn_is_open = pro_vpn_is_open;
    }

    public String getVpn_vmess() {
        return vpn_vmess;
    }

    public void setVpn_vmess(String vpn_vmess) {
        this.vpn_vmess = vpn_vmess;
    }

    public int getNo_beauty() {
        return no_beauty;
    }

    public void setNo_beauty(int no_beauty) {
        this.no_beauty = no_beauty;
    }

    public String getAd_sdk_type() {
        return ad_sdk_type;
    }

    public void setAd_sdk_type(String ad_sdk_type) {
        this.ad_sdk_type = ad_sdk_type;
    }

    public String getOne_login() {
        return one_login;
    }

    public void setOne_login(String one_login) {
        this.one_login = one_login;
    }

    public String getOss_host() {
        return oss_host;
    }

    public void setOss_host(String oss_host) {
        this.oss_host = oss_host;
    }

    public void setHeartbeat_time(int heartbeat_time) {
        this.heartbeat_time = heartbeat_time;
    }

    public String getIm_key() {
        return im_key;
    }

    public void setIm_key(String im_key) {
        this.im_key = im_key;
    }

    public String getVchat_im_key() {
        return vchat_im_key;
    }

    public void setVchat_im_key(String vchat_im_key) {
        this.vchat_im_key = vchat_im_key;
    }

    public int getDialog_play_show() {
        return dialog_play_show;
    }

    public void setDialog_play_show(int dialog_play_show) {
        this.dialog_play_show = dialog_play_show;
    }

    public String getVideo_secret_del() {
        return video_secret_del;
    }

    public void setVideo_secret_del(String video_secret_del) {
        this.video_secret_del = video_secret_del;
    }

    public int getVideo_page_num() {
        return video_page_num;
    }

    public void setVideo_page_num(int video_page_num) {
        this.video_page_num = video_page_num;
    }
}
