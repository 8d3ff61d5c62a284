/*
 * Single-method listener that hands a CUserModel to whoever implements it.
 */
package com.alledex.small.port;

import com.alledex.common.model.CUserModel;

public interface SAtCallBack {
    void onUserAt(CUserModel value);
}
