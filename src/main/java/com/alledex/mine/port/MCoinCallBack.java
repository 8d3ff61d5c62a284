package com.alledex.mine.port;

import com.alledex.common.model.CPayInfoModel;

/**
 * Reports the coin package chosen in the list.
 */
public interface MCoinCallBack {
    void onSelected(CPayInfoModel model);
}
