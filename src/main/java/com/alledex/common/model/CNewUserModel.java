/*
 * A data holder for three strings on top of CBaseModel. Its getters and setters only read and
 * write the public fields, which stay null until set.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CNewUserModel extends CBaseModel {
    public String coin;
    public String img;
    public String info;

    public String getCoin() {
        return coin;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
