package com.alledex.mine.model;

/**
 * 理由：更新账号信息
 */
public class MRefreshAccountEvent {
}
