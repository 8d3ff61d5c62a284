package com.alledex.common.port;

/**
 * Answer of a CNetUtils request: the reply's data as JSON text, or the server's code and message
 * (-1 when the server could not be reached).
 */
public interface CNetCallBack {
    void onSuccess(int requestCode, String data);

    void onFailure(int requestCode, int errorCode, String msg);
}
