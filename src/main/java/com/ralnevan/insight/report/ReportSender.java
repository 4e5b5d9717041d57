/*
 * Turns a crash string into a report on a background executor and queues it for upload. The two
 * shorter overloads forward to the five-argument one, filling the missing maps with null. The
 * worker creates a CrashEntity, runs it through EntityProcessor as a DART crash, merges filters,
 * extra header parameters and attachment entries into JSON sub-objects, and hands the JSON to
 * ReportQueue.enqueueLaunch. An optional callback receives the enqueue result on the worker
 * thread, and any failure before enqueueing yields false.
 */
package com.ralnevan.insight.report;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.SendCallback;
import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.crash.EntityProcessor;
import com.ralnevan.insight.upload.ReportQueue;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

import org.json.JSONObject;

public class ReportSender {

    public static void sendReport(String crash) {

        sendReport(crash, null, null, null);
    }

    public static void sendReport(final String crash, Map<? extends String, ? extends String> filters,
                                  Map<String, String> attachUserFiles, SendCallback callback) {

        sendReport(crash, filters, null, attachUserFiles, callback);
    }

    public static void sendReport(final String crash, Map<? extends String, ? extends String> filters,
                                  Map<String, String> extraCommonParams, Map<String, String> attachUserFiles, SendCallback callback) {
        // The timestamp is taken on the calling thread before the hand-off, so both the entity and
        // the queue entry record the call time, not the moment the task runs.
        final long currentTs = System.currentTimeMillis();
        try {
            // If the executor rejects the task, the outer catch swallows the error and the
            // callback is never called.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    boolean res = false;
                    try {
                        Context context = AppContext.getContext();
                        CrashEntity crashEntity = CrashEntity.create(currentTs, context, crash);
                        // The processed entity replaces the reference, and every later edit goes
                        // to that returned object.
                        crashEntity = EntityProcessor.getInstance().process(CrashType.DART, crashEntity);

                        if (filters != null) {
                            // An existing sub-object is reused so its earlier keys survive the
                            // merge; it is put back so that a newly created one is stored too.
                            JSONObject filterJson = crashEntity.getJson().optJSONObject(StringDecryptor.decrypt(""));
                            if (filterJson == null) {
                                filterJson = new JSONObject();
                            }
                            CrashEntity.putAll(filterJson, filters);
                            crashEntity.put(StringDecryptor.decrypt(""), filterJson);
                        }

                        if (extraCommonParams != null) {
                            JSONObject header = crashEntity.getJson().optJSONObject(StringDecryptor.decrypt(""));
                            if (header == null) {
                                header = new JSONObject();
                            }
                            CrashEntity.putAll(header, extraCommonParams);
                            crashEntity.put(StringDecryptor.decrypt(""), header);
                        }

                        if (attachUserFiles != null) {
                            // Unlike the two blocks above, the sub-object is put only when it is
                            // newly created; an existing one is filled through the reference
                            // optJSONObject returned.
                            JSONObject attachs = crashEntity.getJson().optJSONObject(StringDecryptor.decrypt(""));
                            if (attachs == null) {
                                attachs = new JSONObject();
                                crashEntity.put(StringDecryptor.decrypt(""), attachs);
                            }
                            CrashEntity.putAll(attachs, attachUserFiles);
                        }

                        // If any earlier step throws, res stays false and the callback reports
                        // failure.
                        res = ReportQueue.getInstance().enqueueLaunch(currentTs, crashEntity.getJson());

                    } catch (Throwable e) {
                    }
                    if (callback != null) {
                        try {
                            // Exceptions from the callback are swallowed so they cannot escape the
                            // executor task.
                            callback.onResult(res);
                        } catch (Throwable callbackError) {
                        }
                    }
                }
            });
        } catch (Throwable th) {
        }
    }

}
