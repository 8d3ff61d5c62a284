// Stand-in for Google Play Billing (not served by any registry here): a billing service that is not
// rebuilt and answers unpaid. Connecting always succeeds; product details name the product and no
// price, with no network; a purchase flow always ends with
// USER_CANCELED and no purchase, and the account owns no purchases but those a test delivered, until
// they are consumed. Every answer reaches its listener on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    private final PurchasesUpdatedListener listener;
    /** Purchase token to a purchase delivered (by a test) and not consumed yet. */
    final Map<String, Purchase> owned = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, whereas the Play Billing library keeps it to reach the
        // billing service.
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Connection succeeds at once in this stub with no service bound, and
        // onBillingServiceDisconnected is never called. The library can report a failed setup or a
        // lost service.
        connectionState = ConnectionState.CONNECTED;
        final BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
        mainHandler.post(() -> stateListener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (connectionState != ConnectionState.CONNECTED) {
            mainHandler.post(() -> responseListener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                if (sku == null) {
                    continue;
                }
                // Each detail holds only the id and type, so the price getters give empty text or
                // zero. The library fetches real prices from Google Play.
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(ok, details));
    }

    /** Opens no purchase screen: reports OK, then tells the listener the user cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (connectionState != ConnectionState.CONNECTED) {
            return disconnected();
        }
        final BillingResult canceled = new BillingResult(BillingResponseCode.USER_CANCELED, "no purchase completes");
        mainHandler.post(() -> deliver(canceled, null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        final BillingResult result = connectionState == ConnectionState.CONNECTED
                ? new BillingResult(BillingResponseCode.OK, "") : disconnected();
        final List<Purchase> purchases = new ArrayList<>(owned.values());
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        final BillingResult result = connectionState == ConnectionState.CONNECTED
                ? new BillingResult(BillingResponseCode.OK, "") : disconnected();
        if (result.getResponseCode() == BillingResponseCode.OK && params.purchaseToken != null) {
            owned.remove(params.purchaseToken);
        }
        mainHandler.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    /** Hands a purchase update to the PurchasesUpdatedListener on the main thread; purchases made stay owned until consumed. */
    void deliver(BillingResult result, List<Purchase> purchases) {
        if (listener == null) {
            return;
        }
        if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            for (Purchase p : purchases) {
                owned.put(p.getPurchaseToken(), p);
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onPurchasesUpdated(result, purchases);
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(result, purchases));
        }
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no checks, unlike the library, which rejects a missing listener or pending
         * purchases that were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
