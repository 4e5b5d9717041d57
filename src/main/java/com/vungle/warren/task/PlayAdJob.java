/*
 * Queues a periodic, priority-4 job that carries a serialized AdRequest2 in its extras. Its tag is
 * TAG joined to that request's string form. runJob passes the request to manager.f0 only when its
 * getName() is among the ids returned by adValidator.a(). In that case it returns 0; otherwise it
 * returns 1.
 */
package com.vungle.warren.task;

import android.os.Bundle;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.b_2;
import com.vungle.warren.AdRequest2;
import com.vungle.warren.f0;
import com.vungle.warren.task.h;

import java.util.Collection;

public class PlayAdJob implements Job {

    static final String TAG = PlayAdJob.class.getCanonicalName();
    private static final String KEY = StringDecryptor.decrypt("");
    private final b_2 manager;
    private final f0 adValidator;

    public PlayAdJob(b_2 manager, f0 adValidator) {
        this.manager = manager;
        this.adValidator = adValidator;
    }

    public static JobRequest createJob(AdRequest2 value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PlayAdJob.KEY, value);
        // The tag includes the request's toString, so requests with different string forms get
        // different tags; a null value yields a tag ending in "null".
        String tag = PlayAdJob.TAG + " " + value;
        JobRequest jobRequest = new JobRequest(tag)
                .setPeriodic(true)
                .setExtras(bundle)
                .setPriority(4);

        return jobRequest;
    }

    @Override
    public int runJob(Bundle data, h queue) {
        final AdRequest2 value = (AdRequest2) data.getSerializable(PlayAdJob.KEY);
        // adValidator.a() is called even when value is null, and its result must be non-null for
        // contains.
        final Collection<String> validAdsIds = adValidator.a();
        // A null request or a name missing from the collection skips manager.f0 and returns 1.
        if (value != null && validAdsIds.contains(value.getName())) {
            manager.f0(value);
            return 0;
        }

        return 1;
    }
}
