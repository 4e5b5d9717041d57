/*
 * Runs as a periodic job that syncs placements and ads. runJob reads a stored long from an i
 * record and passes it to apiClient.m. It merges the placements returned by repository.N with
 * those that parseAds reads from two arrays of the response. processPendingAds then filters each
 * placement's c_2 list and hands the kept entries to prepareAd. scheduleNext saves the i record,
 * and sendRequests posts the stored placements whose f() is nonzero through apiClient.l. The four
 * fields are set once in the constructor and shared by every helper, and runJob is the only entry
 * point.
 */
package com.vungle.warren.task;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.AdConfig;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.b_2;
import com.vungle.warren.AdRequest2;
import com.vungle.warren.database.c_2;
import com.vungle.warren.database.g;
import com.vungle.warren.database.i;
import com.vungle.warren.database.l;
import com.vungle.warren.k0.d.a_2;
import com.vungle.warren.k0.j;
import com.vungle.warren.task.h;
import com.vungle.warren.network.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * AdSyncJob will pull pending ads list from server and syncs up with local db.
 */
public class AdSyncJob implements Job {

    /**
     * A shared zero-length array passed to toArray, so the list sizes the returned String[] itself
     * without a new empty array on each call.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private final j repository;
    private final b_2 manager;
    /**
     * Serves both as the log tag and as the jobTag of the request built in createJob, so the
     * request is identified by this exact string.
     */
    public static final String TAG = "com.vungle.warren.l0.b";
    private final ExecutorService executor;
    private final VungleApiClient apiClient;

    /**
     * runJob checks apiClient and repository for null before any work, but prepareAd dereferences
     * manager without a check.
     */
    public AdSyncJob(VungleApiClient apiClient, j repository, ExecutorService executor, b_2 manager) {
        this.apiClient = apiClient;
        this.repository = repository;
        this.executor = executor;
        this.manager = manager;
    }

    /**
     * Create a JobRequest of AdSyncJob with priority 0.
     * @return JobRequest
     */
    public static JobRequest createJob() {
        // Only priority and periodic are set; network type 0, backoff policy 1 and a zero interval
        // stay at the JobRequest defaults, so nextBackoffMs returns 0 for this request.
        JobRequest jobRequest = new JobRequest(TAG);
        jobRequest.setPriority(0).setPeriodic(true);

        return jobRequest;
    }

    /**
     * Prepare an ad when pending ad list is retrieved without error.
     */
    private void prepareAd(c_2 ad, g placement) {

        // The steps run in order inside one try; an a_2 from any of them skips the rest, including
        // stamping and saving the placement.
        try {
            Log.d(TAG, StringDecryptor.decrypt("") + ad.s());

            // manager.K and repository.t both receive ad.s() before the l record is looked up.
            manager.K(ad.s());

            repository.t(ad.s());

            // The lookup key comes from repository.M(ad); when get() yields null, nothing goes to
            // manager, but the placement is still stamped and saved below.
            l adModel = repository
                    .S(repository.M(ad), l.class).get();

            if (adModel != null) {
                AdConfig config = new AdConfig();
                config.c(adModel.b());

                // adModel.l() picks the path: true calls manager.e0 with a third argument of 0,
                // false queues a new b_2.k built from adModel.d(), adModel.b() and adModel.c()
                // with fixed numeric settings.
                if (adModel.l()) {
                    manager.e0(adModel, adModel.b(), 0);
                } else {
                    manager.b0(new b_2.k(
                            new AdRequest2(adModel.d()),
                            adModel.b(), 0,
                            2000L,
                            5,
                            1, 0,
                            false,
                            adModel.c()));
                }


            }

            // Wall-clock milliseconds are set only after the manager call, and repository.e0 then
            // saves the placement together with the ids stored on it in processPendingAds.
            placement.j(System.currentTimeMillis());

            repository.e0(placement);
        } catch (a_2 e) {
            Log.e(TAG, StringDecryptor.decrypt("") + ad, e);
        }

    }

    /**
     * Parse the placements under the given key of the server response, store them
     * and add them to the list of pending Placements.
     */
    private void parseAds(JsonObject jobResponse, String key, int type, String message, List<g> pendingPlacements, Gson gson) {

        // A response without this key adds nothing and stores nothing.
        if (jobResponse.has(key)) {
            JsonArray ads = jobResponse.getAsJsonArray(key);
            for (JsonElement element : ads) {
                g p = gson.fromJson(element, g.class);
                // Scales p.e() by 1000 before storing it through p.i; for example, 60 becomes
                // 60000.
                p.i(p.e() * 1000L);
                // runJob passes 1 for the first key and 2 for the second, so each placement
                // records which array it came from.
                p.h(type);

                // The placement joins the pending list before it is saved, so a failed save is
                // only logged and the placement is still processed in this run.
                pendingPlacements.add(p);
                try {
                    repository.e0(p);
                } catch (a_2 de) {
                    VungleLogger.c(AdSyncJob.class.getSimpleName()
                                    + StringDecryptor.decrypt(""),
                            message + p);
                }
            }
        }
    }

    /**
     * Process pending Ads for individual Placements:
     * If valid ads are pending for a Placement, push Ad to Ad manager;
     * If no ads are pending for a Placement, just delete local record properly.
     * @param pendingPlacements List of pending Placements retrieved from Ad sync SDK job
     */
    private void processPendingAds(Iterable<g> pendingPlacements) {
        for (g placement : pendingPlacements) {
            // placement.d() == 1 selects repository.F, and any other value selects repository.H;
            // both are keyed by placement.c().
            List<c_2> pendingAds = (placement.d() == 1
                    ? repository.F(placement.c())
                    : repository.H(placement.c()));

            // The two lists are filled together in the same order, so the ids on the placement
            // match the entries later passed to prepareAd.
            List<String> pendingAdIds = new LinkedList<>();
            List<c_2> validatedAds = new LinkedList<>();
            for (c_2 advertisement : pendingAds) {
                // An entry is kept only when its w() is below placement.e() and isValidAd accepts
                // it; for example, w()=5, e()=10 and y()=1 is kept, while y()=2 is dropped.
                if (advertisement.w() < placement.e() && isValidAd(advertisement)) {
                    pendingAdIds.add(advertisement.s());
                    validatedAds.add(advertisement);
                }
            }

            // With nothing kept, the placement goes to repository.r. A failure there is logged and
            // the loop moves on to the next placement.
            if (pendingAdIds.isEmpty()) {
                Log.d(TAG, StringDecryptor.decrypt("") + placement);

                try {
                    repository.r(placement);
                } catch (a_2 e) {
                    VungleLogger.c(AdSyncJob.class.getSimpleName()
                                    + StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + placement
                                    + StringDecryptor.decrypt("") + e);
                }
            } else {

                // The kept ids are set on the placement before prepareAd runs, so each
                // repository.e0 save inside prepareAd includes them.
                placement.g(pendingAdIds.toArray(EMPTY_STRING_ARRAY));

                for (c_2 validatedAd : validatedAds) {
                    prepareAd(validatedAd, placement);
                }
            }
        }
    }

    /**
     * Send the stored placements to the server and delete them locally once the request succeeds.
     */
    private void sendRequests() {
        // Reads every stored g record, not only the ones handled in this run.
        List<g> placements = repository.U(g.class).get();

        if (placements == null || placements.size() == 0) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        Collection<g> nextInfoList = new LinkedList<>();

        for (g p : placements) {
            // Placements whose f() is 0 are never sent. If none qualify, the method logs and
            // returns without a network call.
            if (p.f() != 0) {
                nextInfoList.add(p);
            }
        }

        if (nextInfoList.isEmpty()) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            return;
        }

        try {
            // One synchronous call sends all qualifying placements. On success, each is passed to
            // repository.r separately, so one failure is logged and the rest continue.
            e nextResponse = apiClient.l(nextInfoList).execute();

            if (nextResponse.e()) {
                for (g placement : nextInfoList) {
                    try {
                        repository.r(placement);
                    } catch (a_2 e) {
                        VungleLogger.c(com.vungle.warren.i.class.getSimpleName()
                                        + StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""));
                    }
                }
            } else {
                // An unsuccessful response leaves every placement stored, so the next run sends
                // them again.
                Log.e(TAG, StringDecryptor.decrypt("") + nextResponse);
            }
        } catch (IOException e) {
            // An I/O failure is logged and swallowed, so runJob still returns normally afterwards.
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * Returns whether an Ad is valid or not for downloading.
     */
    private boolean isValidAd(c_2 advertisement) {
        // Only y() values 2 and 3 are rejected; any other value, including ones the code never
        // names, passes.
        return advertisement.y() != 2
                && advertisement.y() != 3;
    }

    @Override
    public int runJob(Bundle data, h queue) {
        Log.i(TAG, StringDecryptor.decrypt(""));

        // Missing dependencies return 1 before any network or database work.
        if (apiClient == null || repository == null) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            return 1;
        }

        i adMeta;
		
        try {
            // The i record is loaded by a fixed key. When it is absent, a fresh one exists only in
            // memory until the sync update or scheduleNext saves it.
            adMeta = repository.S(StringDecryptor.decrypt(""), i.class).get();
            if (adMeta == null) {
                adMeta = new i(StringDecryptor.decrypt(""));
            }

            // This stored long is sent to apiClient.m. If the response is unsuccessful, no parsing
            // happens, but the stored placements below are still processed and scheduleNext still
            // runs.
            long lastSuccessfulSync = adMeta.c(StringDecryptor.decrypt(""));
            e<JsonObject> pendingResponse = apiClient.m(lastSuccessfulSync).execute();
            List<g> pendingPlacements = new ArrayList<>();
            List<g> placements = repository.N();

            // Seeding the list with repository.N lets placements left from earlier runs be
            // processed even when the request brings nothing new.
            if (placements != null && !placements.isEmpty()) {
                pendingPlacements.addAll(placements);
            }
            Gson gson = new Gson();
            if (pendingResponse.e()) {

                JsonObject jsonResponse = pendingResponse.a();

                // A successful response that lacks the expected object returns 1 before processing
                // placements, scheduling or sending.
                if (jsonResponse != null && jsonResponse.has(StringDecryptor.decrypt(""))) {

                    JsonObject sync = jsonResponse.getAsJsonObject(StringDecryptor.decrypt(""));

                    // The stored value changes only when the new one is positive; 0 or a negative
                    // value keeps the old one, so the next request reuses it. It is saved at once,
                    // so later failures do not lose it.
                    if (sync.has(StringDecryptor.decrypt(""))
                            && sync.get(StringDecryptor.decrypt("")).getAsLong() > 0) {
                        adMeta.e(StringDecryptor.decrypt(""),
                                sync.get(StringDecryptor.decrypt("")).getAsLong());
                        repository.e0(adMeta);
                    }

                    // Placements from the first array are tagged with type 1.
                    parseAds(sync, StringDecryptor.decrypt(""), 1,
                            StringDecryptor.decrypt(""), pendingPlacements, gson);

                    // Placements from the second array are tagged with type 2.
                    parseAds(sync, StringDecryptor.decrypt(""), 2,
                            StringDecryptor.decrypt(""), pendingPlacements, gson);
                } else {
                    Log.e(TAG, StringDecryptor.decrypt(""));
                    return 1;
                }
            }

            // Placements must be processed before scheduleNext, because both save through the
            // repository and an a_2 from either jumps to the catch.
            processPendingAds(pendingPlacements);

            scheduleNext(data, adMeta);
        
        } catch (IOException e) {
            // An I/O failure returns 2 and skips sendRequests.
            Log.e(TAG, StringDecryptor.decrypt(""), e);
            return 2;
        } catch (a_2 e) {
            // A database failure is handled like an I/O failure: it returns 2 and skips
            // sendRequests.
            Log.e(TAG, StringDecryptor.decrypt(""), e);
            return 2;
        }

        // Send next to all eligible placement at the end of job execution.
        sendRequests();
        Log.d(TAG, StringDecryptor.decrypt(""));
        // The normal path also returns 2, the same value as the exception paths above.
        return 2;
    }

    protected void scheduleNext(Bundle data, i meta) throws a_2 {
        // A missing value reads as 0, which leaves the stored time unchanged.
        long nextTime = data.getLong(StringDecryptor.decrypt(""));
        if (nextTime != 0) {
            // The time is relative to boot, not wall clock; for example, elapsedRealtime 100000
            // plus nextTime 3600000 stores 3700000.
            meta.e(StringDecryptor.decrypt(""), SystemClock.elapsedRealtime() + nextTime);
        }
        // The record is always saved, even when no time was set, and an a_2 propagates to runJob.
        repository.e0(meta);
    }
}
