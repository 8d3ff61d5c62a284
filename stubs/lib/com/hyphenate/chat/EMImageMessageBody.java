// Stand-in for the Hyphenate IM SDK (not served by any registry here): an image message. No
// thumbnail is made: the image file serves as its own thumbnail.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMImageMessageBody extends EMFileMessageBody {
    private final String thumbnailPath;

    EMImageMessageBody(String localUrl, String thumbnailPath) {
        super(localUrl);
        this.thumbnailPath = thumbnailPath;
    }

    public String thumbnailLocalPath() {
        return thumbnailPath;
    }

    @Override
    void write(Parcel out) {
        out.writeInt(2);
        out.writeString(localUrl);
        out.writeString(thumbnailPath);
    }
}
