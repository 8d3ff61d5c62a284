/*
 * Declares no methods; implementing it only marks a type.
 */
package com.alledex.home.port;

public interface HChargeCallBack {
}
