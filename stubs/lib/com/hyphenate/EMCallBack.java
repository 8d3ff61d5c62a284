// Stand-in for the Hyphenate IM SDK (not served by any registry here): outcome of a login,
// logout, send or attachment download.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
