/*
 * Contains no state or behaviour, so its class alone is what matters.
 */
package com.alledex.home.model;

public class HCoinRechargePopupWindowEvent {
}
