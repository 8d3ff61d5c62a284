package com.alledex.news.port;

import com.hyphenate.chat.EMMessage;

public interface NChatListCallBack {
    /**
     * 收到文本消息
     */
    void onMessageReceived(EMMessage message);

    /**
     * 监听好友添加
     *
     * @param userName 好友username
     */
    void onContactAdded(String userName);

    /**
     * 接受到入群邀请
     *
     * @param groupName 群名
     * @param inviter   邀请人
     */
    void onGroupJoined(String groupName, String inviter);

    /**
     * 通知信息
     *
     * @param type    string:通知类型
     * @param groupID string:群ID
     * @param notice  string:通知内容
     */
    void onNoticeReceived(String type, String groupID, String notice);

    /**
     * Takes three Strings and a long; implementers depend on the order of s, records and s1.
     */
    void onRecordSent(String s, String records, String s1, long time);

    /**
     * Read and recall callbacks pass the whole EMMessage rather than an id.
     */
    void onMessageRead(EMMessage message);

    void onContactRemoved(String userName);

    /**
     * 撤回消息
     */
    void onMessageRecalled(EMMessage record);
}
