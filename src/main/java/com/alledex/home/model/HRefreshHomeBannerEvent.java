package com.alledex.home.model;

/**
 * 更新首页banner
 */

public class HRefreshHomeBannerEvent {
}
