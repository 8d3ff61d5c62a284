/*
 * Pairs a CUserModel with a nested AccountSyncInfoDTO for one entry of the list held by
 * HMoreAccountListModel. Both references are plain public fields with accessors and start as null.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

/**
 * 类的功能描述：多账号列表
 */

public class HMoreAccountModel extends CBaseModel {

    public AccountSyncInfoDTO account_sync_info;
    public CUserModel userInfo;

    public AccountSyncInfoDTO getAccount_sync_info() {
        return account_sync_info;
    }

    public CUserModel getUserInfo() {
        return userInfo;
    }

    public void setAccount_sync_info(AccountSyncInfoDTO account_sync_info) {
        this.account_sync_info = account_sync_info;
    }

    public void setUserInfo(CUserModel userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Per-account sync data. now_tel and unread_message_num are ints that read as 0 when never
     * set, and user_id is a String held separately from userInfo.
     */
    public static class AccountSyncInfoDTO extends CBaseModel {

        public int now_tel;
        public int unread_message_num;
        public String user_id;

        public int getNow_tel() {
            return now_tel;
        }

        public int getUnread_message_num() {
            return unread_message_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setNow_tel(int now_tel) {
            this.now_tel = now_tel;
        }

        public void setUnread_message_num(int unread_message_num) {
            this.unread_message_num = unread_message_num;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
