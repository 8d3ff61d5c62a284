// Stand-in for the Hyphenate IM SDK (not served by any registry here): a command message, handed
// to the addressee's listeners and never stored in a conversation.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    void write(Parcel out) {
        out.writeInt(6);
        out.writeString(action);
    }
}
