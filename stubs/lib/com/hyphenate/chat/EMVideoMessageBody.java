// Stand-in for the Hyphenate IM SDK (not served by any registry here): a video message. The app
// plays received ones; it sends none itself.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;

    EMVideoMessageBody(String localUrl, String localThumb) {
        super(localUrl);
        this.localThumb = localThumb;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    @Override
    void write(Parcel out) {
        out.writeInt(4);
        out.writeString(localUrl);
        out.writeString(localThumb);
    }
}
