package com.alledex.mine.model;

/**
 * 微信回调 支付 返回码
 */

public class MWXPayEvent {

    /**
     * The event keeps no fields, so receivers learn nothing beyond its type.
     */
    public MWXPayEvent(String retCode) {
    }
}
