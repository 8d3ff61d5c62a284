// Stand-in for the Hyphenate IM SDK (not served by any registry here): one chat message. It is
// Parcelable so the app can pass it in Intents; the addressee's copy is made the same way.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {
    /**
     * Only five message types exist in this stub, while the Hyphenate SDK's Type also has VIDEO,
     * LOCATION and FILE, so a message here is never typed VIDEO even when it carries a video body.
     */
    public enum Type { TXT, IMAGE, VOICE, CMD, CUSTOM }

    /**
     * Only one-to-one chat exists in this stub, while the Hyphenate SDK's ChatType also has
     * GroupChat and ChatRoom.
     */
    public enum ChatType { Chat }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() * 1000);

    final Type type;
    private String msgId;
    String from;
    String to;
    private long msgTime;
    Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    boolean unread;
    EMMessageBody body;
    /** String, Boolean or Long values; a JSON object is kept as its text. */
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack callback;

    private EMMessage(Type type) {
        this.type = type;
        msgId = String.valueOf(NEXT_ID.incrementAndGet());
        msgTime = System.currentTimeMillis();
        from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), to);
    }

    /** The image file is sent as it is, so sendOriginalImage changes nothing. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage,
            String to) {
        return create(Type.IMAGE, new EMImageMessageBody(filePath, filePath), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** Told the outcome of sendMessage, downloadAttachment and downloadThumbnail. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value == null ? null : value.toString());
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public long getLongAttribute(String key, long defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    /** A copy with the same id, fields, body and attributes, but no status callback. */
    EMMessage copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type.name());
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeString(direct.name());
        out.writeString(chatType.name());
        out.writeInt(unread ? 1 : 0);
        out.writeInt(body == null ? 0 : 1);
        if (body != null) {
            body.write(out);
        }
        out.writeInt(attributes.size());
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            out.writeString(entry.getKey());
            out.writeValue(entry.getValue());
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(Type.valueOf(in.readString()));
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.msgTime = in.readLong();
            message.direct = Direct.valueOf(in.readString());
            message.chatType = ChatType.valueOf(in.readString());
            message.unread = in.readInt() == 1;
            if (in.readInt() == 1) {
                message.body = EMMessageBody.read(in);
            }
            for (int i = in.readInt(); i > 0; i--) {
                String key = in.readString();
                message.attributes.put(key, in.readValue(EMMessage.class.getClassLoader()));
            }
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
