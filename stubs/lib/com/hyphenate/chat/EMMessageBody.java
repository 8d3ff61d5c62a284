// Stand-in for the Hyphenate IM SDK (not served by any registry here): the content of a message.
// Each kind writes itself to a Parcel, which is how messages travel in Intents and how the
// addressee gets its own copy.
package com.hyphenate.chat;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public abstract class EMMessageBody {
    abstract void write(Parcel out);

    static EMMessageBody read(Parcel in) {
        switch (in.readInt()) {
            case 1:
                return new EMTextMessageBody(in.readString());
            case 2:
                return new EMImageMessageBody(in.readString(), in.readString());
            case 3:
                return new EMVoiceMessageBody(in.readString(), in.readInt());
            case 4:
                return new EMVideoMessageBody(in.readString(), in.readString());
            case 5:
                EMCustomMessageBody custom = new EMCustomMessageBody(in.readString());
                int size = in.readInt();
                if (size >= 0) {
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        params.put(in.readString(), in.readString());
                    }
                    custom.setParams(params);
                }
                return custom;
            case 6:
                return new EMCmdMessageBody(in.readString());
            default:
                return null;
        }
    }
}
