package com.alledex.mine.port;

/**
 * One String answer from a picker row or a menu: a chosen id, a label, or an option number.
 */
public interface MGuardTimeCallBack {
    void onResult(String value);
}
