package com.alledex.mine.model;

/**
 * 道具使用
 */
public class MPropsUseRefreshEvent {
}
