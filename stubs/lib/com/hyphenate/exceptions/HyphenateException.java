// Stand-in for the Hyphenate IM SDK (not served by any registry here): failure of a contact call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
