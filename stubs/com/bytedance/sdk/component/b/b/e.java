// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a call, run at once (a()) or queued (a(callback)).
package com.bytedance.sdk.component.b.b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class e {
    private final Call call;

    e(Call call) {
        this.call = call;
    }

    public aa a() throws IOException {
        return new aa(call.execute());
    }

    public void a(final f callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException ex) {
                callback.a(e.this, ex);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.a(e.this, new aa(response));
            }
        });
    }
}
