/*
 * Uploads stored n events one at a time through apiClient.F(n()). The boolean in the extras
 * chooses the source list: repository.Y() when true, repository.a0() when false. A 200 reply
 * passes the event to repository.r. Any other status sets k(3) on the event, saves it, and asks
 * apiClient.x for a retry delay; a positive delay queues a fresh request through queue.a and
 * returns 1, otherwise the loop continues. An IOException marks every event in the list with k(3),
 * saves them, and returns 2.
 */
package com.vungle.warren.task;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonObject;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.database.n;
import com.vungle.warren.k0.d.a_2;
import com.vungle.warren.k0.j;
import com.vungle.warren.task.h;
import com.vungle.warren.network.e;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class FetchJob implements Job {

    static final String TAG = "com.vungle.warren.l0.k";

    private j repository;
    private VungleApiClient apiClient;
	
    public FetchJob(j repository, VungleApiClient apiClient) {
        this.repository = repository;
        this.apiClient = apiClient;
    }

    /**
     * Not periodic, priority 5, with an interval of 30000 under policy 1, giving backoffs of
     * 30000, 60000, then 120000.
     */
    public static JobRequest createJob(boolean onPowerConnected) {
      Bundle bundle = new Bundle();
	  bundle.putBoolean(StringDecryptor.decrypt(""), onPowerConnected);
	  JobRequest jobRequest = new JobRequest(TAG)
                .setExtras(bundle)
                .setPriority(5)
                .setInterval(30000, 1);
     return jobRequest;



    }

    @Override
    public int runJob(Bundle data, h queue) {
        // A missing flag reads as false, which selects repository.a0().
        boolean onPowerConnected = data.getBoolean(StringDecryptor.decrypt(""), false);

        List<n> uploadableTrackingEvents =
                onPowerConnected ? repository.Y().get() : repository.a0().get();

        // A null list returns 1, while an empty list skips the loop and returns 0.
        if (uploadableTrackingEvents == null) {
            return 1;
        }

        for (n trackingEvent : uploadableTrackingEvents) {
            try {
                e<JsonObject> responseBody
                        = apiClient.F(trackingEvent.n()).execute();

                if (responseBody.b() == HttpURLConnection.HTTP_OK) {
                    repository.r(trackingEvent);
                } else {
                    trackingEvent.k(3);
                    repository.e0(trackingEvent);

                    long retryAfter = apiClient.x(responseBody);

                    if (retryAfter <= 0) {
                        continue;
                    }

                    // The follow-up request always passes false, so the delayed run reads from
                    // a0() whatever flag this run had.
                    JobRequest info = createJob(false);
                    info.setStartDelay(retryAfter);

                    queue.a(info);
                    return 1;
                }
            } catch (IOException e) {
                Log.d(TAG, StringDecryptor.decrypt(""));

                // Every event in the list gets k(3) and is saved, and the first save failure
                // returns 1 at once.
                for (n t : uploadableTrackingEvents) {
                    t.k(3);

                    try {
                        repository.e0(t);
                    } catch (a_2 e1) {
                        return 1;
                    }
                }


                Log.e(TAG, Log.getStackTraceString(e));

                return 2;
            } catch (a_2 e) {
            	// A database failure from r or e0 stops the loop and returns 1.
            	return 1;
		    }
    			
        }

        return 0;
    }
}
