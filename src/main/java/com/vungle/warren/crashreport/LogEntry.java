/*
 * Holds one log record and turns it into a JSON string. The message sits at the top level and
 * every other field goes inside a nested details object. Null fields are left out of details,
 * while the message is always added.
 */
package com.vungle.warren.crashreport;

import com.google.gson.JsonObject;
import com.beldetec.vpn.StringDecryptor;

class LogEntry {
    private static final String detailsKey = StringDecryptor.decrypt("");
    private static final String dateKey = StringDecryptor.decrypt("");
    private static final String levelKey = StringDecryptor.decrypt("");
    private static final String messageKey = StringDecryptor.decrypt("");
    private static final String tagKey = StringDecryptor.decrypt("");
    private static final String emptyKey = StringDecryptor.decrypt("");
    private static final String versionKey = StringDecryptor.decrypt("");
    private static final String packageKey = StringDecryptor.decrypt("");
    private static final String timezoneKey = StringDecryptor.decrypt("");
    private static final String extrasKey = StringDecryptor.decrypt("");
    private static final String classKey = StringDecryptor.decrypt("");
    private static final String threadKey = StringDecryptor.decrypt("");
    private String message;
    private String level;
    private String date;
    private String tag;
    private String placeholder;
    private String version;
    private String packageName;
    private String timezone;
    private String extras;
    private String exceptionClass;
    private String threadId;

    /**
     * Arguments are stored as given; timezone and date are filled in by LogFileStore rather than
     * by the code that reports the entry.
     */
    LogEntry(String message, String level, String tag, String placeholder, String version, String packageName, String timezone, String date, String extras, String exceptionClass, String threadId) {
        this.level = level;
        this.message = message;
        this.tag = tag;
        this.placeholder = placeholder;
        this.version = version;
        this.packageName = packageName;
        this.timezone = timezone;
        this.date = date;
        this.extras = extras;
        this.exceptionClass = exceptionClass;
        this.threadId = threadId;
    }

    /**
     * Keeps absent values out of the output instead of writing JSON null, so a reader sees only
     * keys that carry data.
     */
    private void addIfNotNull(JsonObject json, String key, String value) {
        if (value != null) {
            json.addProperty(key, value);
        }
    }

    public String toJsonString() {
        JsonObject jsonEntry = new JsonObject();
        jsonEntry.addProperty(messageKey, message);
        // The details object is attached before it is filled; the parent keeps the reference, so
        // properties added afterwards still appear in the output.
        JsonObject details = new JsonObject();
        jsonEntry.add(detailsKey, details);
        addIfNotNull(details, levelKey, level);
        addIfNotNull(details, tagKey, tag);
        addIfNotNull(details, emptyKey, placeholder);
        addIfNotNull(details, versionKey, version);
        addIfNotNull(details, packageKey, packageName);
        addIfNotNull(details, timezoneKey, timezone);
        addIfNotNull(details, dateKey, date);
        addIfNotNull(details, extrasKey, extras);
        addIfNotNull(details, classKey, exceptionClass);
        addIfNotNull(details, threadKey, threadId);

        // Gson's compact output escapes line breaks inside values, such as those in a stack trace,
        // so each entry is one line; appendLog separates entries with newlines and LogUploader
        // parses files line by line on that basis.
        return jsonEntry.toString();
    }
}
