/*
 * Holds one emoji's name and the integer index that the adapter passes to the bitmap decoder, and
 * is Serializable so it can be serialized as a whole.
 */
package com.velvaza.emoji;

import java.io.Serializable;

public class EmojiBean implements Serializable {
    public String mEmojiName;
    public int mResIndex;

    public String getEmojiName() {
        return mEmojiName;
    }

    public int getResIndex() {
        return mResIndex;
    }

    public void setEmojiName(String emojiName) {
        mEmojiName = emojiName;
    }

    public void setResIndex(int resIndex) {
        mResIndex = resIndex;
    }
}
