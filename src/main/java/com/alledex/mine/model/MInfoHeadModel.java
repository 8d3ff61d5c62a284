/*
 * Holds one profile media entry: a String id, img, index_num and video_url, plus a nested
 * MVideoSizeModel. Each is reached through a public field or a plain getter and setter.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

/*********
 * 个人资料
 *
 */

public class MInfoHeadModel extends CBaseModel {

    public String id;

    public String img;

    /**
     * index_num is text, so ordering entries by it needs parsing; as Strings, "10" sorts before
     * "2".
     */
    public String index_num;

    public String video_url;

    public MVideoSizeModel video_info;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIndex_num() {
        return index_num;
    }

    public MVideoSizeModel getVideo_info() {
        return video_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex_num(String index_num) {
        this.index_num = index_num;
    }

    public void setVideo_info(MVideoSizeModel video_info) {
        this.video_info = video_info;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
