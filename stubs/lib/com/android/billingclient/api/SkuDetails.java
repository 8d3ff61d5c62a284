// Stand-in for Google Play Billing (not served by any registry here): one product and its price, read from
// its JSON text. Only the text is kept as a field, so the object survives a Gson round trip.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String originalJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        new JSONObject(jsonSkuDetails);
        this.originalJson = jsonSkuDetails;
    }

    private JSONObject json() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json().optString("productId");
    }

    public String getPrice() {
        return json().optString("price");
    }

    public long getPriceAmountMicros() {
        return json().optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json().optString("price_currency_code");
    }

    /** The price before any discount; the price itself when the JSON names none. */
    public String getOriginalPrice() {
        JSONObject json = json();
        return json.optString("original_price", json.optString("price"));
    }

    public long getOriginalPriceAmountMicros() {
        JSONObject json = json();
        return json.optLong("original_price_micros", json.optLong("price_amount_micros"));
    }
}
