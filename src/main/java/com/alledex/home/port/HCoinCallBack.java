/*
 * Single-method callback that receives one CPayInfoModel through onPayInfoSelected.
 */
package com.alledex.home.port;

import com.alledex.common.model.CPayInfoModel;

public interface HCoinCallBack {
    void onPayInfoSelected(CPayInfoModel payInfo);
}
