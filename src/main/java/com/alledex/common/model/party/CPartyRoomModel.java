/*
 * Wraps a single CPartyRoomInfoModel in pd_rooms, which stays null until it is set through the
 * field or through setPd_rooms.
 */
package com.alledex.common.model.party;

import com.alledex.common.base.CBaseModel;

public class CPartyRoomModel extends CBaseModel {


    public CPartyRoomInfoModel pd_rooms;

    public CPartyRoomInfoModel getPd_rooms() {
        return pd_rooms;
    }

    public void setPd_rooms(CPartyRoomInfoModel pd_rooms) {
        this.pd_rooms = pd_rooms;
    }

}
