/*
 * Four public fields with no accessors, and price is a double defaulting to 0.0.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HMqttPayResultModel extends CBaseModel {

    public String type;
    public String ct_id;
    public String event_key;
    public double price;

}
