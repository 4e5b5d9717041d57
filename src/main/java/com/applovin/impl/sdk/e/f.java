/*
 * Sends one postback request and reports the outcome to an optional listener. An empty URL fails
 * at once with code -900. When a.r() is true, the request first goes through
 * com.applovin.impl.adview.d and falls back to a network task only if that fails; otherwise the
 * network task is queued directly with the given priority. When a.p() is true, network results are
 * also reported to b.ag().
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.w;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinPostbackListener;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class f extends a_2 {
    private final com.applovin.impl.sdk.network.i a;
    private final AppLovinPostbackListener c;
    private final n.a_2 priority;


    public f(com.applovin.impl.sdk.network.i request, n.a_2 priority, com.applovin.impl.sdk.n core, AppLovinPostbackListener listener) {
        super(StringDecryptor.decrypt(""), core);
        // A null request is rejected here, so every later a.a() call has an object to read.
        if(request == null) throw new IllegalArgumentException(StringDecryptor.decrypt(""));

        this.a = request;
        this.c = listener;
        this.priority = priority;
    }

    private void a() {
        final t<Object> retryTask = new t<Object>(a, d()) {
            // Captures the request URL once and shadows the outer field a, which is why the
            // request itself is reached as f.this.a.
            final String a = f.this.a.a();

            @Override
            public void a(int statusCode, String desc, Object response) {
                if (w.a()) d(StringDecryptor.decrypt("") + statusCode + StringDecryptor.decrypt("") + a);
                if (f.this.c != null) {
                    f.this.c.onPostbackFailure(a, statusCode);
                }

                if (f.this.a.p()) b.ag().a(f.this.a.q(), a, statusCode, response, desc, false);
            }

            @Override
            public void a(Object response, int statusCode) {
                if (response instanceof String) {
                    // Responses from matching URLs may carry settings to apply
                    for (String searchQuery2 : b.b(com.applovin.impl.sdk.c.b_2.aP)) {
                        if (a.startsWith(searchQuery2)) {
                            String responseString = (String) response;
                            if (!TextUtils.isEmpty(responseString)) {
                                try {
                                    JSONObject result = new JSONObject(responseString);

                                    com.applovin.impl.sdk.utils.h.d(result, b);
                                    com.applovin.impl.sdk.utils.h.c(result, b);
                                    com.applovin.impl.sdk.utils.h.e(result, b);

                                    break;
                                } catch (JSONException parseError) {

                                }
                            }

                        }
                    }
                }

                // The listener hears of success whether or not any settings were applied.
                if (f.this.c != null) {
                    f.this.c.onPostbackSuccess(a);
                }

                if (f.this.a.p()) b.ag().a(f.this.a.q(), a, statusCode, response, null, true);
            }
        };
        retryTask.a(priority);
        d().S().a(retryTask);
    }

    @Override
    public void run() {
        if (!StringUtils.isValidString(a.a())) {
            if (w.a()) b(StringDecryptor.decrypt(""));
            AppLovinPostbackListener listener = this.c;
            if (listener != null) {
                listener.onPostbackFailure(a.a(), -900);
            }
            return;
        }

        if (a.r()) {
            com.applovin.impl.adview.d.a(a, d(), new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String url) {
                    if (f.this.c != null) {
                        // Reports the request's own URL rather than the url argument.
                        f.this.c.onPostbackSuccess(f.this.a.a());
                    }
                }

                @Override
                public void onPostbackFailure(String url, int errorCode) {
                    // Any failure on the first path retries through the network task, so the
                    // listener's failure callback can come only from there.
                    f.this.a();
                }
            });
        } else {
            a();
        }
    }

}
