/*
 * Callback handing one CUserAdRequestCountModel result to its implementer.
 */
package com.alledex.common.port;

import com.alledex.common.model.CUserAdRequestCountModel;

public interface CAdRequestRewardCallBack {
    void onResult(CUserAdRequestCountModel model);
}
