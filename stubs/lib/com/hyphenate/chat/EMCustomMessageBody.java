// Stand-in for the Hyphenate IM SDK (not served by any registry here): an app-defined message, an
// event name with string parameters.
package com.hyphenate.chat;

import android.os.Parcel;

import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    void write(Parcel out) {
        out.writeInt(5);
        out.writeString(event);
        out.writeInt(params == null ? -1 : params.size());
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
    }
}
