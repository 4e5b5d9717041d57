/*
 * Static gate for analytics events. initialize stores the context, API key and endpoint, clears
 * the user id and custom parameters, and makes a random sampling decision. After that, log and
 * logWithException build an EventRecord and pass it to ReportUploader, but only when the logger is
 * ready and the record's category is REPORTABLE. All state is in static fields shared by every
 * caller. Until a context is set and sampling has enabled logging, isReady is false and events
 * only produce a debug log line.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import app.analytics.event.EventCategory;
import app.analytics.event.EventRecord;
import app.analytics.event.EventType;
import app.network.ReportUploader;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EventLogger {
    public static final String CONFIG_NAME = StringDecryptor.decrypt("");
    public static final String ENCODING = StringDecryptor.decrypt("");
    public static final String TAG = StringDecryptor.decrypt("");
    private static final String DEFAULT_API_KEY = StringDecryptor.decrypt("");
    private static final String DEFAULT_ENDPOINT = StringDecryptor.decrypt("");
    public static final String PROTOCOL = StringDecryptor.decrypt("");
    public static final String FORMAT = StringDecryptor.decrypt("");
    private static Context appContext;
    private static Map<String, String> customParams;
    private static boolean enabled = false;
    private static String apiKey;
    private static String userId;
    private static String endpoint;

    public static String getUserId() {
        return userId;
    }

    public static String getApiKey() {
        return apiKey;
    }

    /**
     * Returns str2 when str is null, empty or only whitespace; for example "  " yields str2, while
     * " a " is returned unchanged with its spaces.
     */
    public static String firstNonBlank(String str, String str2) {
        return (str == null || str.trim().isEmpty()) ? str2 : str;
    }

    public static String getEndpoint() {
        return endpoint;
    }

    /**
     * Uses a sample rate of 1, so about one in a hundred calls leaves logging enabled.
     */
    public static void init(Context context) {
        initialize(context, 1, DEFAULT_API_KEY);
    }


    /**
     * Each call replaces the context, makes a fresh sampling decision and resets userId and
     * customParams, so a repeated call can turn logging off again.
     */
    public static void initialize(Context context, int sampleRate, String apiKey) {
        appContext = context;
        setApiKey(apiKey);
        applySampleRate(sampleRate);
        setEndpoint(DEFAULT_ENDPOINT);
        userId = "";
        customParams = new HashMap<>();

    }

    public static boolean isReady() {
        return appContext != null && enabled;
    }

    public static void log(EventCategory category, EventType type, String details) {
        logWithException(category, type, details, null);
    }

    /**
     * Any RuntimeException from building or dispatching the record is logged and swallowed, never
     * reaching the caller; a null exception leaves the record's stack trace empty.
     */
    public static void logWithException(EventCategory category, EventType type, String details, Exception exception) {
        try {
            if (isReady()) {
                dispatch(new EventRecord(appContext, category, type.name())
                        .setException(exception)
                        .setDetails(details)
                        .build());
            } else {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }
    }

    private static void saveEvent(EventRecord record) {
        ReportUploader.getInstance(appContext).submit(record);
    }

    /**
     * Records of any other category are built and then dropped here.
     */
    private static void dispatch(EventRecord record) {
        if (record.getCategory() == EventCategory.REPORTABLE) {
            saveEvent(record);
        }
    }

    public static void setApiKey(String apiKey) {
        EventLogger.apiKey = firstNonBlank(apiKey, DEFAULT_API_KEY);
    }

    public static void setEndpoint(String endpoint) {
        EventLogger.endpoint = firstNonBlank(endpoint, DEFAULT_ENDPOINT);
    }

    // Enables logging for roughly sampleRate percent of sessions
    public static void applySampleRate(int sampleRate) {
        int i;
        // Values outside 0..100 fall back to a rate of 1.
        if (sampleRate < 0 || sampleRate > 100) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            i = 1;
        } else {
            i = sampleRate;
        }
        try {
            // nextInt(100) + 1 ranges over 1..100, and logging is enabled when the draw is at most
            // i; with i = 30, draws 1 to 30 enable it, so 0 never enables and 100 always does.
            enabled = new Random().nextInt(100) + 1 > i ? false : true;
        } catch (RuntimeException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }
    }
}
