package com.alledex.home.model;

/**
 * 更新消息列表
 */

public class HRefreshMsgListEvent {
}
