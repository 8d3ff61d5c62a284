// Stand-in for the MSA OAID SDK (not served by any registry here): answers at once with an OAID
// derived from the device's Android id, so it stays the same for the device.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MdidSdkHelper {
    /** Result code of an initialisation that has answered the listener. */
    private static final int RESULT_ANSWERED = 1;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "oaid:" + (androidId == null || androidId.isEmpty() ? "device" : androidId);
        final String oaid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        if (listener != null) {
            listener.OnSupport(true, () -> oaid);
        }
        return RESULT_ANSWERED;
    }
}
