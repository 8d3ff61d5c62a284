package com.alledex.home.model;

/**
 * 注释：删除消息通知
 */
public class HDelMsgEvent {
}
