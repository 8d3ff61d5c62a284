/*
 * Implementers get start and end notices, plus text and a sendable flag.
 */
package com.alledex.news.port;

public interface NInputCallBack {
    void onInputStart();

    void onInputEnd();

    //当输入文字改变后回调
    void onTextChanged(String before, boolean sendable);

}
