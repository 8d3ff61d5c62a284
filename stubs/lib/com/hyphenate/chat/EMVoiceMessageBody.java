// Stand-in for the Hyphenate IM SDK (not served by any registry here): a voice message.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    /** Duration in seconds. */
    public int getLength() {
        return length;
    }

    @Override
    void write(Parcel out) {
        out.writeInt(3);
        out.writeString(localUrl);
        out.writeInt(length);
    }
}
