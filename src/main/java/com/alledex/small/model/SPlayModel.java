/*
 * Carries one post with its text, author fields, counts, sound fields, a video URL and a
 * CVideoInfoModel, each with a plain getter and setter. Counts are of mixed type: like_num is an
 * int while comment_num is a String. The static toPlayListJson turns a list of these into a JSON
 * array string in three steps. It first serializes the list through CGsonUtils and reparses the
 * result with Gson. It then adds two derived keys to each object before printing the array.
 */
package com.alledex.small.model;

import com.alledex.common.base.CBaseModel;
import com.alledex.common.model.CVideoInfoModel;
import com.alledex.common.three.CGsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class SPlayModel extends CBaseModel {

    public String add_time;
    public String city;
    public String comment_num;
    public String content;
    public String ct_id;
    public String edit;
    public String icon_url;
    public String id;
    public String identity;
    public String is_flow;
    public String is_like;
    public String is_online;
    public String is_recommend;
    /**
     * The only primitive field in the class, so when it is never set it reads as 0 while the
     * String fields read as null.
     */
    public int like_num;
    public String lock;
    public String nickname;
    public String post_type;
    public String price;
    public String requestId;
    public String sex;
    public String sound_time;
    public String sound_url;
    public String status;
    public String top;
    /**
     * The only field of an object type, so it nests its own fields rather than holding a single
     * text value.
     */
    public CVideoInfoModel video_info;
    public String video_url;

    public String getAdd_time() {
        return add_time;
    }

    public String getCity() {
        return city;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public String getCt_id() {
        return ct_id;
    }

    public String getEdit() {
        return edit;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIs_flow() {
        return is_flow;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getLock() {
        return lock;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getPrice() {
        return price;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSex() {
        return sex;
    }

    public String getSound_time() {
        return sound_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public String getStatus() {
        return status;
    }

    public String getTop() {
        return top;
    }

    public CVideoInfoModel getVideo_info() {
        return video_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIs_flow(String is_flow) {
        this.is_flow = is_flow;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSound_time(String sound_time) {
        this.sound_time = sound_time;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setVideo_info(CVideoInfoModel video_info) {
        this.video_info = video_info;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * The list as the player at /home/activity/splayactivity reads it: that model names the video
     * URL "video" and carries the lock as the flag is_lock as well as the text lock ("yes").
     */
    public static String toPlayListJson(List<SPlayModel> list) {
        // Serializing and reparsing gives a mutable JsonArray to edit; getAsJsonArray throws
        // IllegalStateException if the serialized form is not a JSON array.
        JsonArray array = JsonParser.parseString(CGsonUtils.toJson(list)).getAsJsonArray();
        for (JsonElement element : array) {
            // getAsJsonObject throws if an entry is anything other than a JSON object, which stops
            // the whole conversion.
            JsonObject object = element.getAsJsonObject();
            // The copy happens only when the key is present, and the original video_url key is
            // kept, so both keys hold the same value; add also replaces any video key already
            // there.
            if (object.has("video_url")) {
                object.add("video", object.get("video_url"));
            }
            // get returns null when the key is absent, which the next line treats the same as a
            // non-matching value.
            JsonElement lock = object.get("lock");
            // The primitive check keeps getAsString away from a JSON null, which would throw.
            // is_lock is written on every entry: lock "yes" gives true, while "no", "YES" or a
            // missing key give false, because equals is case-sensitive.
            object.addProperty("is_lock", lock != null && lock.isJsonPrimitive() && "yes".equals(lock.getAsString()));
        }
        // For an empty array the loop does nothing, and the result prints as [].
        return array.toString();
    }
}
