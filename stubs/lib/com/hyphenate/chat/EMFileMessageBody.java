// Stand-in for the Hyphenate IM SDK (not served by any registry here): a message carrying a file.
// Files are not uploaded anywhere: sender and addressee share this device, so both read the
// sender's local path.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
