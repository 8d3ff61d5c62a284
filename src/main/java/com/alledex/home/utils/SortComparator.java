/*
 * Orders chat conversations by the time of their last message, newest first, for sorting a
 * conversation list.
 */
package com.alledex.home.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.Comparator;

public class SortComparator implements Comparator<EMConversation> {

    @Override
    public int compare(EMConversation chat1, EMConversation chat2) {
        try {
            if (chat1 != null && chat2 != null) {
                // 获取最后一条的消息内容
                EMMessage lastChatMessage1 = chat1.getLastMessage();
                EMMessage lastChatMessage2 = chat2.getLastMessage();

                if (lastChatMessage1 != null && lastChatMessage2 != null) {
                    //两个聊天的消息时间做比较
                    long times = lastChatMessage1.getMsgTime() - lastChatMessage2.getMsgTime();//正序减，反之同理
                    if (times > 0) {
                        return -1;
                    } else if (times < 0) {
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
