/*
 * Describes one party room: id, name, info text, type, password, icon, zb_num, close and online
 * flags, and a MicInfoDTO holding the owner and the users on mic. Scalars are public fields with
 * plain accessors. Ints default to 0 and references to null when a value is never set, so 0 and
 * absence look the same.
 */
package com.alledex.common.model.party;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class CPartyRoomInfoModel extends CBaseModel {

    public String room_id;
    public String room_info;
    public String room_name;
    public int room_type;
    public String password;
    public String room_icon;
    public int zb_num;
    public MicInfoDTO mic_info;
    /**
     * is_close and is_online are ints rather than booleans, and the class gives no meaning to any
     * particular value.
     */
    public int is_close;
    public int is_online;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_info() {
        return room_info;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getRoom_type() {
        return room_type;
    }

    public String getPassword() {
        return password;
    }

    public String getRoom_icon() {
        return room_icon;
    }

    public int getZb_num() {
        return zb_num;
    }

    public MicInfoDTO getMic_info() {
        return mic_info;
    }

    public int getIs_close() {
        return is_close;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    public void setZb_num(int zb_num) {
        this.zb_num = zb_num;
    }

    public void setMic_info(MicInfoDTO mic_info) {
        this.mic_info = mic_info;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    /**
     * Unlike the other models here, it does not extend CBaseModel and has only getters, so its
     * fields are set by direct assignment. micUsers and owner may be null.
     */
    public static class MicInfoDTO {

        public CPartyUserInfoModel owner;
        public List<CPartyUserInfoModel> micUsers;

        public List<CPartyUserInfoModel> getMicUsers() {
            return micUsers;
        }

        public CPartyUserInfoModel getOwner() {
            return owner;
        }

    }
}
