package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.ZbInfoModel;

/**
 * The answer to a call request: the call's ids, both parties and, when the server sends it, the
 * peer's card.
 */
public class VInviteModel extends CBaseModel {
    public String tel_id;
    public String tel_channel_id;
    public String zb_user_id;
    public String u_ct_id;
    public ZbInfoModel user_info;

    public String getTel_id() {
        return tel_id;
    }

    public String getTel_channel_id() {
        return tel_channel_id;
    }

    public String getZb_user_id() {
        return zb_user_id;
    }

    public String getU_ct_id() {
        return u_ct_id;
    }

    public ZbInfoModel getUser_info() {
        return user_info;
    }
}
