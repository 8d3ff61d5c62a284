package com.alledex.mine.port;

/**
 * Reports the chosen item of a charge or preference list.
 */
public interface MChargeCallBack {
    void onCharge(String value);
}
