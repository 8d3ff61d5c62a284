/*
 * Holds one pack item as plain data: id, name, image, tag_url, topic, info, gif_id and
 * expires_time strings, plus a bubble_conf of type Object. Accessors read and write the fields
 * directly.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class MPackModel extends CBaseModel {

    public String id;
    public String name;
    public String img;
    public String tag_url;
    public String topic;
    public String info;
    /**
     * bubble_conf is typed Object, so callers must check its runtime type and cast before using
     * it. The getter returns whatever was stored, including null.
     */
    public Object bubble_conf;
    public String gif_id;
    /**
     * The expiry is held as text and never parsed here, so any comparison with the current time
     * falls to the caller.
     */
    public String expires_time;

    public Object getBubble_conf() {
        return bubble_conf;
    }

    public void setBubble_conf(Object bubble_conf) {
        this.bubble_conf = bubble_conf;
    }

    public String getExpires_time() {
        return expires_time;
    }

    public void setExpires_time(String expires_time) {
        this.expires_time = expires_time;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
