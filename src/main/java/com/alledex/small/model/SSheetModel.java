/*
 * Holds comment fields such as content, author, reply targets, ids and several counts, plus
 * showType, show_num and surplus_count; RootNode and ChildNode each wrap one instance as their
 * sheet. Through MultiItemEntity it also reports a list item type. getItemType narrows the stored
 * itemViewType to a fixed set of codes, while getItemViewType returns the raw value. The remaining
 * accessors only read and write fields.
 */
package com.alledex.small.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alledex.common.base.CBaseModel;

public class SSheetModel extends CBaseModel implements MultiItemEntity {

    /**
     * Kept as a String while comment_num, like_num, root_comment_num and show_num are ints, so the
     * counts here are not all of one type.
     */
    public String all_comment_num;
    public String comment_content;
    public int comment_num;
    public String comment_time;
    public String ct_id;
    public String icon_url;
    public String id;
    public String is_like;
    public String last_id;
    public int like_num;
    public String nickname;
    public String post_id;
    public String reply_ct_id;
    public String reply_nickname;
    public String reply_to;
    public String root;
    public int root_comment_num;
    public String user_id;

    public String showType;
    public int show_num;
    public String surplus_count;

    /**
     * Defaults to 0, which getItemType also returns for unknown codes, so an unset instance and
     * one holding an unknown code report the same type.
     */
    public int itemViewType;

    public String getAll_comment_num() {
        return all_comment_num;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getComment_time() {
        return comment_time;
    }

    public String getCt_id() {
        return ct_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public String getIs_like() {
        return is_like;
    }

    /** Only view types 1, 2 and 99 are passed through; anything else maps to 0. */
    @Override
    public int getItemType() {
        // For example 2 returns 2 and 99 returns 99, while 3 or -1 return 0; any value outside the
        // set is reported as type 0.
        if (itemViewType == 1
            || itemViewType == 2
            || itemViewType == 99) {
            return itemViewType;
        } else {
            return 0;
        }
    }

    /**
     * Unfiltered, unlike getItemType: a stored 5 comes back as 5 here but as 0 from getItemType.
     */
    public int getItemViewType() {
        return itemViewType;
    }

    public String getLast_id() {
        return last_id;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getReply_ct_id() {
        return reply_ct_id;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getReply_to() {
        return reply_to;
    }

    public String getRoot() {
        return root;
    }

    public int getRoot_comment_num() {
        return root_comment_num;
    }

    public String getShowType() {
        return showType;
    }

    public int getShow_num() {
        return show_num;
    }

    public String getSurplus_count() {
        return surplus_count;
    }

    public String getUser_id() {
        return user_id;
    }


    public void setAll_comment_num(String all_comment_num) {
        this.all_comment_num = all_comment_num;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    /**
     * Accepts any int; the filtering happens only when read through getItemType.
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setReply_ct_id(String reply_ct_id) {
        this.reply_ct_id = reply_ct_id;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public void setReply_to(String reply_to) {
        this.reply_to = reply_to;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setRoot_comment_num(int root_comment_num) {
        this.root_comment_num = root_comment_num;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    public void setSurplus_count(String surplus_count) {
        this.surplus_count = surplus_count;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
