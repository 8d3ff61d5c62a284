// Stand-in for the Hyphenate IM SDK (not served by any registry here): connection state of the
// logged-in account.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
