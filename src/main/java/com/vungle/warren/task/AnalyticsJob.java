/*
 * Carries one of four integer actions in the extras Bundle built by createJob, and runJob
 * dispatches on it to one method of the a_2 repository. Action 0 parses the body string as JSON
 * and passes the object to c; action 1 passes the URL array to b; action 2 calls a; action 3
 * passes the URLs to d. For actions 1 and 2, a non-empty returned array is written back into data
 * under the URL key and 2 is returned; every other path returns 0.
 */
package com.vungle.warren.task;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.g0.a_2;
import com.vungle.warren.task.h;

public class AnalyticsJob implements Job {

    public static final String ACTION_KEY = StringDecryptor.decrypt("");
    public static final String TAG = AnalyticsJob.class.getSimpleName();
    private static final String BODY_KEY = StringDecryptor.decrypt("");
    private static final String URLS_KEY = StringDecryptor.decrypt("");
    private final a_2 repository;

    public AnalyticsJob(a_2 repository) {
        this.repository = repository;
    }

    /**
     * Not periodic, priority 5, with the caller's network type. An interval of 2000 with policy 1
     * makes nextBackoffMs return 2000, then 4000, then 8000.
     */
    public static JobRequest createJob(int action, String body, String[] urls, int networkPri) {
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_KEY, action);
        bundle.putString(BODY_KEY, body);
        bundle.putStringArray(URLS_KEY, urls);

        return new JobRequest(TAG)
                .setPeriodic(false)
                .setExtras(bundle)
                .setInterval(2000,1).setNetworkType(networkPri).setPriority(5);

    }

    @Override
    public int runJob(Bundle data, h queue) {
        // A missing action reads as -1, which matches no branch, so the job returns 0 without
        // doing anything.
        int action = data.getInt(ACTION_KEY, -1);

        if (action == 0) {
            String bodyString = data.getString(BODY_KEY);
            // The body must be a JSON object; malformed text or a non-object value makes Gson or
            // getAsJsonObject throw out of runJob.
            JsonObject body = new Gson().fromJson(bodyString, JsonElement.class).getAsJsonObject();
            repository.c(body);
        } else if (action == 1) {
            String[] urls = data.getStringArray(URLS_KEY);
            // A null URL array does nothing and falls through to return 0.
            if (urls != null) {
                String[] failurl = repository.b(urls);
                if (failurl.length != 0) {
                    data.putStringArray(URLS_KEY, failurl);
                    return 2;
                }
            }
        } else if (action == 2) {
            String[] failureUrls = repository.a();
            if (failureUrls.length != 0) {
                data.putStringArray(URLS_KEY, failureUrls);
                return 2;
            }

        } else if (action == 3) {
            String[] urls = data.getStringArray(URLS_KEY);
            if (urls != null) {
                repository.d(urls);
            }
        }

        return 0;
    }
}
