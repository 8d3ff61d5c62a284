/*
 * Holds one constant string, read from a resource through StringResUtils when the class is first
 * loaded.
 */
package com.alledex.common.model;

import com.alledex.common.R;
import com.alledex.common.utils.StringResUtils;

public class CDeployModel {
    public final static String onlineService = StringResUtils.getString(R.string.zaixiankefu_7f72e8fe08cc7d24752ec42c49daf54e);//在线客服


}
