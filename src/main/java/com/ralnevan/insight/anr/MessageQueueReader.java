/*
 * Reads the main thread's pending messages by reflection and turns them into JSON for stall
 * reports. getMainQueue finds and caches the main MessageQueue, getFirstMessage reads its head
 * message and getNextMessage follows each message's link, both caching the Field they resolve on
 * first use. getPendingMessages walks that chain under the queue's lock and converts each message
 * with messageToJson. Failures end in an empty or shorter result rather than an exception.
 */
package com.ralnevan.insight.anr;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ralnevan.insight.ApmLogger;
import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueueReader {

    private static MessageQueue sQueue;
    private static Field sMessagesField;
    private static Field sNextField;

    /**
     * The Field is looked up once, from class and field names returned by StringDecryptor; any
     * failure returns null, which ends the walk in getPendingMessages.
     */
    protected static Message getNextMessage(Message message) {
        if (sNextField == null) {
            try {
                Class<?> messageClz = Class.forName(StringDecryptor.decrypt(""));
                sNextField = messageClz.getDeclaredField(StringDecryptor.decrypt(""));
                sNextField.setAccessible(true);
                return (Message) sNextField.get(message);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) sNextField.get(message);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lazy lookup as getNextMessage, for the queue's head; StallMonitor.start calls it once
     * just to populate sMessagesField.
     */
    public static Message getFirstMessage(MessageQueue queue) {
        if (sMessagesField == null) {
            try {
                Class<?> messageQueueClz = Class.forName(StringDecryptor.decrypt(""));
                sMessagesField = messageQueueClz.getDeclaredField(StringDecryptor.decrypt(""));
                sMessagesField.setAccessible(true);
                return (Message) sMessagesField.get(queue);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) sMessagesField.get(queue);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Caches the first queue obtained; if the reflective path fails, sQueue stays null and the
     * next call tries again.
     */
    public static MessageQueue getMainQueue() {
        if (sQueue == null) {
            if (Looper.getMainLooper() == null) {
                return sQueue;
            }
            Looper looper = Looper.getMainLooper();

            // On the main thread Looper.myQueue returns the queue directly.
            if (looper == Looper.myLooper()) {
                sQueue = Looper.myQueue();
            } else if (Build.VERSION.SDK_INT < 23) {
                try {
                    Field field = looper.getClass().getDeclaredField(StringDecryptor.decrypt(""));
                    field.setAccessible(true);
                    sQueue = (MessageQueue) field.get(looper);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                sQueue = looper.getQueue();
            }
        }
        return sQueue;
    }

    /**
     * count caps how many messages are read; zero or less yields an empty array. beginTime is
     * subtracted from each message's scheduled time.
     */
    public static JSONArray getPendingMessages(int count, long beginTime) {
        MessageQueue mainQueue = getMainQueue();

        JSONArray messages = new JSONArray();
        if (mainQueue == null) {
            return messages;
        }
        try {
            // Android's MessageQueue guards its message list with its own monitor, so holding it
            // keeps the chain from changing during the walk.
            synchronized (mainQueue) {

                Message message = getFirstMessage(mainQueue);
                if (message == null) {
                    return messages;
                }

                int i = 0;
                int c = 0;

                // i bounds the walk and c is the 1-based position stored in each entry; both
                // advance together.
                while (message != null && i < count) {
                    i++;
                    c++;

                    JSONObject messageJson = messageToJson(message, beginTime);
                    try {
                        messageJson.put(StringDecryptor.decrypt(""), c);
                    } catch (JSONException e) {
                        //ignored
                    }
                    messages.put(messageJson);
                    message = getNextMessage(message);
                }
            }
        } catch (Throwable e) {
            // Any failure is reported through ApmLogger under a name from StringDecryptor, and the
            // messages gathered so far are still returned.
            ApmLogger.getInstance().reportError(StringDecryptor.decrypt(""), e);
        }
        return messages;
    }

    private static JSONObject messageToJson(Message message, long beginTime) {
        JSONObject jsonObject = new JSONObject();
        if (message == null) {
            return jsonObject;
        }
        try {
            // Message.getWhen is in uptime milliseconds: with when 10500 and beginTime 10000 the
            // stored value is 500, and a negative value means the message was due before
            // beginTime.
            jsonObject.put(StringDecryptor.decrypt(""), message.getWhen() - beginTime);
            if (message.getCallback() != null) {
                jsonObject.put(StringDecryptor.decrypt(""), String.valueOf(message.getCallback()));
            }
            jsonObject.put(StringDecryptor.decrypt(""), message.what);
            if (message.getTarget() != null) {
                jsonObject.put(StringDecryptor.decrypt(""), String.valueOf(message.getTarget()));
            } else {
                jsonObject.put(StringDecryptor.decrypt(""), message.arg1);
            }
            jsonObject.put(StringDecryptor.decrypt(""), message.arg1);
            jsonObject.put(StringDecryptor.decrypt(""), message.arg2);
            if (message.obj != null) {
                jsonObject.put(StringDecryptor.decrypt(""), message.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
