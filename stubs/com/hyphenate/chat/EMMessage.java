// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): a chat message held in memory (body, typed attributes, status).
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);
    private final Type type;
    private final Map<String, Object> attrs = new HashMap<>();
    private final String msgId = Long.toString(SEQ.incrementAndGet()), from;
    private String to;
    private EMMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private final Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    private final long msgTime = System.currentTimeMillis();
    boolean acked, unread;
    private EMCallBack callback;

    private EMMessage(Type type) {
        this.type = type;
        from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.body = body;
        m.to = to;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMImageMessageBody body = new EMImageMessageBody(new File(filePath));
        body.setSendOriginalImage(sendOriginalImage);
        return create(Type.IMAGE, body, to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(new File(filePath), timeLength), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return create(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, timeLength, new File(videoPath).length()), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return create(Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        return create(Type.FILE, new EMNormalFileMessageBody(new File(filePath)), to);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other party: the receiver of a message sent by the current user, otherwise the sender. */
    public String getUserName() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? to : from;
    }

    /** Group and room messages belong to their group/room, one-to-one messages to the other party. */
    public String conversationId() {
        return chatType != ChatType.Chat || direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public boolean isAcked() {
        return acked;
    }

    public boolean isUnread() {
        return unread;
    }

    public synchronized void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    synchronized EMCallBack statusCallback() {
        return callback;
    }

    public void setAttribute(String key, boolean value) {
        attrs.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attrs.put(key, value);
    }

    public void setAttribute(String key, String value) {
        attrs.put(key, value);
    }

    /** JSON values are kept as their text, as the SDK stores them. */
    public void setAttribute(String key, JSONObject value) {
        attrs.put(key, value.toString());
    }

    public void setAttribute(String key, JSONArray value) {
        attrs.put(key, value.toString());
    }

    private Object attr(String key) throws HyphenateException {
        Object v = attrs.get(key);
        if (v == null) throw new HyphenateException("attribute " + key + " not found");
        return v;
    }

    private <T> T attr(String key, Class<T> cls, T defaultValue) {
        Object v = attrs.get(key);
        return cls.isInstance(v) ? cls.cast(v) : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        return attr(key, Boolean.class, defaultValue);
    }

    public String getStringAttribute(String key, String defaultValue) {
        return attr(key, String.class, defaultValue);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object v = attr(key);
        if (!(v instanceof String)) throw new HyphenateException("attribute " + key + " is not a string");
        return (String) v;
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        try {
            return new JSONObject(getStringAttribute(key));
        } catch (JSONException e) {
            throw new HyphenateException("attribute " + key + " is not a JSON object");
        }
    }

    // In-process parcelling: only the id travels; the message is found again in the chat manager's memory.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return EMClient.getInstance().chatManager().getMessage(in.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
