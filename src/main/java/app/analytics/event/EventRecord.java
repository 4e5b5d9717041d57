/*
 * Holds one analytics event. The constructor captures build data, the current time and the package
 * name, and the setters fill in the category, event name, details and a shortened stack trace.
 * toJsonString serialises every field, plus the logger's current user id, into Base64 JSON wrapped
 * in fixed text and the timestamp. Setters return this so calls chain, and build returns the same
 * object unchanged. Failures in construction, trace formatting or serialising are logged and
 * swallowed, so fields keep their defaults or the encoded part is empty.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import app.analytics.EventLogger;

import com.beldetec.vpn.StringDecryptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord
        implements Serializable {
    String packageName = "";
    EventCategory category;
    String event;
    String platform;
    String sdkName = "";
    int sdkVersion;
    String manufacturer = "";
    String model = "";
    String appVersion = "";
    String details = "";
    String stackTrace = "";
    long timestamp;

    /**
     * A null context is allowed and gives a fixed package name instead of calling getPackageName;
     * if a step throws, the fields set before it are kept and the rest keep their defaults.
     */
    public EventRecord(Context context, EventCategory category, String event) {
        try {
            platform = StringDecryptor.decrypt("");
            sdkName = StringDecryptor.decrypt("");
            sdkVersion = Build.VERSION.SDK_INT;
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            timestamp = System.currentTimeMillis();
            packageName = context == null ? StringDecryptor.decrypt("") : context.getPackageName();
            setCategory(category);
            setEvent(event);
        } catch (RuntimeException e) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
    }

    public EventCategory getCategory() {
        return category;
    }


    /**
     * Null is ignored and keeps the previous value; longer text is cut to its first 2048
     * characters, so a 5000-character string keeps characters 0 to 2047.
     */
    public EventRecord setDetails(String details) {
        if (details != null) {
            int length = details.length();
            this.details = details.substring(0, length > 2048 ? 2048 : length);
        }
        return this;
    }

    public EventRecord setCategory(EventCategory category) {
        this.category = category;
        return this;
    }

    public EventRecord setEvent(String event) {
        this.event = event;
        return this;
    }

    public EventRecord setException(Exception exception) {
        if (exception != null) {
            try {
                StringWriter stringWriter = new StringWriter();
                exception.printStackTrace(new PrintWriter(stringWriter));
                String trace = stringWriter.toString();
                // For long traces, half is what remains of 2048 after the message and two
                // separator strings, split in two. With a 48-character message and a 10-character
                // separator, half is (2048 - 48 - 20) / 2 = 990, so the first and last 990
                // characters are kept. A null message counts as the four characters of "null", and
                // Math.max keeps half at zero when the message alone is too long.
                if (trace.length() > 2048) {
                    // Keep the head and the tail of a long stack trace
                    int half = Math.max(0, (2048 - String.valueOf(exception.getMessage()).length() - (StringDecryptor.decrypt("").length() * 2)) / 2);
                    String head = trace.substring(0, half);
                    String tail = trace.substring(trace.length() - half);
                    trace = exception.getMessage() + StringDecryptor.decrypt("") + head + StringDecryptor.decrypt("") + tail;
                } else {
                    // Short traces keep the message as their first line ahead of the full trace; a
                    // null message appears as the text "null".
                    trace = exception.getMessage() + "\n" + trace;
                }
                this.stackTrace = trace;
            } catch (RuntimeException e) {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
        return this;
    }

    public String toJsonString() {
        String encodeToString;
        // The user id is read from EventLogger when this method runs, not when the record was
        // built, and it is appended only when it is non-empty.
        String formatter = String.format(StringDecryptor.decrypt(""), this.details);
        String userId = EventLogger.getUserId();
        if (!app.network.StringUtils2.isEmpty(userId)) {
            formatter = formatter.concat(userId);
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecryptor.decrypt(""), this.platform);
            jSONObject.put(StringDecryptor.decrypt(""), this.event);
            jSONObject.put(StringDecryptor.decrypt(""), this.timestamp);
            jSONObject.put(StringDecryptor.decrypt(""), this.category.name());
            jSONObject.put(StringDecryptor.decrypt(""), this.packageName);
            jSONObject.put(StringDecryptor.decrypt(""), this.sdkName);
            jSONObject.put(StringDecryptor.decrypt(""), this.sdkVersion);
            jSONObject.put(StringDecryptor.decrypt(""), this.manufacturer);
            jSONObject.put(StringDecryptor.decrypt(""), this.model);
            jSONObject.put(StringDecryptor.decrypt(""), this.appVersion);
            jSONObject.put(StringDecryptor.decrypt(""), formatter);
            jSONObject.put(StringDecryptor.decrypt(""), this.stackTrace);
            // Flag 0 is Base64.DEFAULT, which inserts line breaks; removing them keeps the encoded
            // payload on a single line.
            encodeToString = Base64.encodeToString(jSONObject.toString().getBytes(), 0).replace("\n", "");
        } catch (JSONException | RuntimeException e) {
            // On failure the encoded part is empty, but the surrounding text and the timestamp are
            // still returned.
            encodeToString = "";
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
        return StringDecryptor.decrypt("") + encodeToString + StringDecryptor.decrypt("") + this.timestamp + StringDecryptor.decrypt("");
    }

    public EventRecord build() {
        return this;
    }
}
