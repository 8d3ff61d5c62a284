// Stand-in for the Hyphenate IM SDK (not served by any registry here): a text message.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    void write(Parcel out) {
        out.writeInt(1);
        out.writeString(message);
    }
}
