/*
 * Sends stored log files to the API client, one request per file. Each request body carries a
 * running attempt count, an install id and a logs array built from the file's lines. A file that
 * cannot be parsed, or whose response returns true from e(), is passed to i.b. The attempt count
 * is persisted after each batch, and the install id once, when it is first created.
 */
package com.vungle.warren.crashreport;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.k0.f;
import com.vungle.warren.utility.i;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

class LogUploader {
    private static final String installIdKey = StringDecryptor.decrypt("");
    private static final String attemptCountKey = StringDecryptor.decrypt("");
    private static final String retryKey = StringDecryptor.decrypt("");
    private static final String installIdFieldKey = StringDecryptor.decrypt("");
    private static final String logsKey = StringDecryptor.decrypt("");
    private static final String TAG = LogUploader.class.getSimpleName();
    private final VungleApiClient apiClient;
    private final f preferences;
    private final String installId;
    /**
     * Grows by one for every file handled, whatever the outcome.
     */
    private int attemptCount;

    LogUploader(VungleApiClient apiClient, f preferences) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.installId = loadOrCreateInstallId();
        this.attemptCount = loadAttemptCount();
    }

    private int loadAttemptCount() {
        int count = preferences.e(attemptCountKey, 0);
        return count;
    }

    /**
     * A missing or empty stored value produces a new random UUID, saved so later runs reuse the
     * same id.
     */
    private String loadOrCreateInstallId() {
        String installId = preferences.f(installIdKey, "");
        if (TextUtils.isEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            preferences.j(installIdKey, installId);
            preferences.c();
        }
        return installId;
    }

    /**
     * All or nothing: any failure, including a blank or non-object line, discards the whole array
     * and returns null.
     */
    private JsonArray readLogFile(File file) {
        JsonArray logs = null;
        BufferedReader reader = null;
        try {
            logs = new JsonArray();
            reader = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = reader.readLine()) != null) {
                JsonObject individualLog = JsonParser.parseString(line).getAsJsonObject();
                logs.add(individualLog);
            }
        } catch (Exception ex) {
            logs = null;
            Log.e(TAG, StringDecryptor.decrypt(""));
        } finally {
            i.a(reader);
        }

        return logs;
    }

    private void saveAttemptCount() {
        preferences.i(attemptCountKey, attemptCount);
        preferences.c();
    }

    void uploadFiles(File[] files) {
        for (File file : files) {
            JsonObject json = new JsonObject();
            json.addProperty(attemptCountKey, attemptCount);
            json.addProperty(installIdFieldKey, installId);
            try {
                JsonArray logs = readLogFile(file);
                if (logs == null) {
                    // A file that cannot be parsed goes to i.b and no request is made for it.
                    i.b(file);
                    continue;
                }

                json.add(logsKey, logs);
                if (apiClient.J(json).execute().e()) {
                    i.b(file);
                }
            } catch (IOException ex) {
                Log.e(TAG, StringDecryptor.decrypt(""));
            }

            // Wrap around to zero instead of overflowing
            if (attemptCount >= Integer.MAX_VALUE) {
                attemptCount = -1;
            }
            attemptCount++;
        }

        // Saved once per batch, also when files is empty and nothing was sent.
        saveAttemptCount();
    }
}
