package com.alledex.mine.port;

/**
 * Reports the gift count chosen in the count list.
 */
public interface MGiftNumCallBack {
    void onNumSelected(String num);
}
