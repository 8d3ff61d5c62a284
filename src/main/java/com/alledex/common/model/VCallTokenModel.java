/*
 * Two public strings, token and tmpVideoUid, with no accessors.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class VCallTokenModel extends CBaseModel {
    public String token;
    public String tmpVideoUid;
}
