// Stand-in for the Tenjin SDK (not served by any registry here): an attribution service that is not
// rebuilt, so every call is a no-op.
package com.tenjin.android;

import android.content.Context;

public final class TenjinSDK {
    public enum AppStoreType {
        googleplay
    }

    private static TenjinSDK instance;

    private TenjinSDK() {
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
    }

    public void connect() {
    }

    public void eventWithName(String name) {
    }

    public void eventWithNameAndValue(String name, int value) {
    }

    public void transaction(String productName, String transactionId, int quantity, double unitPrice,
                            String currencyCode, String receipt) {
    }
}
