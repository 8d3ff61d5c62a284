package com.alledex.home.model;

/**
 * 注释：可跳转其他主播
 */
public class HJumpAnchorEvent {
}
