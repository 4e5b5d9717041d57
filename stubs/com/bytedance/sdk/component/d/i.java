// Stand-in for the ad SDK's image-loader request (not served): loads the URL's bytes, decodes a Bitmap and tells the callback, or the failure.
package com.bytedance.sdk.component.d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.sdk.component.d.c.a_2;
import com.bytedance.sdk.component.d.c.c_2;

import java.util.ArrayList;
import java.util.List;

public class i {
    private final m loader;
    private final String url;
    private final List<r> listeners = new ArrayList<>();
    private t kind = t.b;

    i(m loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public i a(r listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public i a(t kind) {
        this.kind = kind;
        return this;
    }

    public void a(final n<Bitmap> callback) {
        loader.run(new Runnable() {
            @Override
            public void run() {
                c_2 info = new c_2(url, kind);
                for (r listener : listeners) {
                    listener.a("net_request", info);
                }
                Throwable error = null;
                Bitmap bitmap = null;
                try {
                    Object body = loader.fetch(url);
                    if (body instanceof Throwable) {
                        error = (Throwable) body;
                    } else if (body instanceof byte[]) {
                        byte[] bytes = (byte[]) body;
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (Throwable t) {
                    error = t;
                }
                for (r listener : listeners) {
                    listener.b("net_request", info);
                }
                if (callback == null) {
                    return;
                }
                if (bitmap != null) {
                    callback.a(new j<>(bitmap));
                } else {
                    a_2 failure = new a_2(0, "no image", error);
                    info.a(failure);
                    for (r listener : listeners) {
                        listener.a("failed", info);
                    }
                    callback.a(failure.a(), failure.b(), failure.c());
                }
            }
        });
    }
}
