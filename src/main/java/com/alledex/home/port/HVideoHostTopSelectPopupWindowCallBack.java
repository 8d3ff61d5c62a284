/*
 * One callback delivering a city id and city name, both strings.
 */
package com.alledex.home.port;

public interface HVideoHostTopSelectPopupWindowCallBack {
    void onTopSelected(String cityId, String cityName);
}
