package com.alledex.mine.port;

/**
 * A locked item of the profile media grid was tapped by a viewer who may not open it.
 */
public interface MSecretCallBack {
    void onLockedClick(String id, String price, String secretType, int position);
}
