/*
 * Both callbacks pass an int index and an HVideoHostTopModel; loaded adds an int selectIndex,
 * changed adds a String cityId.
 */
package com.alledex.home.port;

import com.alledex.home.model.HVideoHostTopModel;

public interface HVideoHostTopViewCallBack {
    void onTopDataLoaded(int index, int selectIndex, HVideoHostTopModel model);
    void onTopDataChanged(int index, String cityId, HVideoHostTopModel model);
}
