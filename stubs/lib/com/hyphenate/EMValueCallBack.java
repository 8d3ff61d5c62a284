// Stand-in for the Hyphenate IM SDK (not served by any registry here): outcome carrying a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
