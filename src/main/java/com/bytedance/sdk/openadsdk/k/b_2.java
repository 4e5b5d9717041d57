/*
 * Sends tracking URLs with retries on one background thread and keeps unsent ones in the store b.
 * a(List) wraps each URL in an event with a retry count of 5 and starts an a_2 task for it; a()
 * reads the stored events on the executor, hands them to the main thread and starts a task for
 * each. Each task stores the event before its first request, deletes it on success or when its
 * retries run out, and writes back the lowered count after each failure. b() stops the executor
 * with shutdownNow, and tasks started on it after that are rejected.
 */
package com.bytedance.sdk.openadsdk.k;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.j;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.p;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 implements com.bytedance.sdk.openadsdk.k.a_2 {

    private final Context a;
    private final g b;

    /**
     * With a single thread, tasks run one after another in the order they were submitted.
     */
    private final ExecutorService c = Executors.newSingleThreadExecutor();

    public b_2(Context context, g store) {
        this.a = context;
        this.b = store;
    }

    public static com.bytedance.sdk.openadsdk.k.a_2 d() {
        return d.c();
    }

    @Override
    public void b() {
        try {
            c.shutdownNow();
        } catch (Throwable ignored) {

        }
    }

    public Context c() {
        // Falls back to o.a() when this object was built with a null context.
        if (a == null) {
            return o.a();
        }
        return a;
    }

    private void b(List<f> events) {
        if (!j.b(events)) {
            return;
        }

        for (f event : events) {
            new a_2(event).executeOnExecutor(c);
        }
    }

    /**
     * The task body runs on executor c; each task handles one event until the send succeeds, the
     * task is cancelled, or the retries run out.
     */
    @SuppressLint("StaticFieldLeak")
    private class a_2 extends AsyncTask<Void, Void, Void> {

        private final f b;

        private a_2(f event) {
            this.b = event;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (!com.bytedance.sdk.openadsdk.core.j.d.a()) {
                return null;
            }

            // Events whose URL is empty or starts with neither accepted prefix are skipped, and
            // their stored rows stay unchanged.
            if (!a(b.b())) {
                return null;
            }

            // An event that is already at zero retries is deleted from the store without sending
            // any request.
            if (b.c() == 0) {
                b_2.this.b.c(b);
                return null;
            }

            while (b.c() > 0 && !isCancelled()) {
                try {
                    // An event at count 5 is inserted into the store before its first request.
                    // Events from a(List) start at 5, and each failure writes back a lower count,
                    // so later passes update the row instead of inserting it.
                    if (b.c() == 5) {
                        b_2.this.b.a(b);
                    }

                    // Returns when o.a reports false for the context; the stored row keeps its
                    // current count, so a later a() call can resend it.
                    if (!com.bytedance.sdk.component.utils.o.a(b_2.this.c())){
                        return null;
                    }

                    com.bytedance.sdk.component.e.b.b_2 request = com.bytedance.sdk.openadsdk.i.d.a().b().c();
                    request.a(p.b(b.b()));
                    // Adds one header, whose value comes from r.b().
                    request.b(StringDecryptor.decrypt(""),
                            r.b());
                    com.bytedance.sdk.component.e.b_2 response = null;

                    try {
                        // A thrown exception is handled the same way as a failed response.
                        response = request.a();
                    } catch (Throwable ignored) {
                    }

                    if (response != null && response.f()) {
                        b_2.this.b.c(b);

                        if (l.c()) {
                            l.c(StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("") + b.b());
                        }
                        return null;
                    }

                    if (l.c()) {
                        l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + b.b());
                    }
                    // Traced from 5, each failure lowers the count to 4, 3, 2, 1 and then 0. At 0
                    // the row is deleted, so an event sends at most five requests.
                    b.a(b.c() - 1);

                    if (b.c() == 0) {
                        b_2.this.b.c(b);

                        if (l.c()) {
                            l.c(StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("") + b.b());
                        }
                        return null;
                    }

                    // Saves the lowered count, so after a restart a() resumes from it.
                    b_2.this.b.b(b);

                } catch (Throwable tr) {
                    // An exception elsewhere in an attempt still costs one retry, so the loop
                    // cannot spin forever; on this path the stored count is not updated.
                    b.a(b.c() - 1);
                }
            }

            return null;
        }

        /**
         * Accepts only non-empty URLs that start with one of two prefixes returned by
         * StringDecryptor.decrypt.
         */
        boolean a(String event) {
            return !TextUtils.isEmpty(event) && (event.startsWith(StringDecryptor.decrypt("")) || event.startsWith(StringDecryptor.decrypt("")));
        }

    }

    @Override
    public void a(List<String> event) {
        if (!com.bytedance.sdk.openadsdk.core.j.d.a()) {
            return;
        }

        if (j.b(event)) {
            for (String url : event) {
                // The id joins a random UUID, a separator and the current time, so two sends of
                // the same URL get different ids and separate rows.
                String id = UUID.randomUUID().toString() + StringDecryptor.decrypt("") + System.currentTimeMillis();
                f trackingEvent = new f(id, url, 5);
                new a_2(trackingEvent).executeOnExecutor(c);
            }
        }
    }

    @Override
    public void a() {
        c.submit(new Runnable() {
            @Override
            public void run() {
                // The store is read off the main thread, and the tasks are then started from the
                // main thread through a Handler, because b(List) calls executeOnExecutor.
                final List<f> pending = b.a();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        b(pending);
                    }
                });
            }
        });
    }




}
