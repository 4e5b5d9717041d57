package com.bytedance.sdk.component.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.h;
import com.bytedance.sdk.component.jsbridge.i;
import com.bytedance.sdk.component.jsbridge.j;
import com.bytedance.sdk.component.jsbridge.m;
import com.bytedance.sdk.component.jsbridge.p;
import com.bytedance.sdk.component.jsbridge.q;
import com.bytedance.sdk.component.jsbridge.s;
import com.bytedance.sdk.component.jsbridge.v;
import com.bytedance.sdk.component.jsbridge.y;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRequestHandler {
    protected volatile boolean destroyed = false;
    protected String serviceName;
    protected h codec;
    protected Context context;
    protected m listener;
    protected Handler handler = new Handler(Looper.getMainLooper());

    RequestDispatcher dispatcher;
    private final Map<String, RequestDispatcher> dispatchers =
            new HashMap<>();

    protected abstract String getHostName();

    protected abstract void onResponse(String message);

    protected abstract Context createContext(j builder);

    protected abstract void configure(j builder);

    protected AbstractRequestHandler() {

    }

    protected void dispatchResponse(String message, q request) {
        onResponse(message);
    }

    protected void destroy() {
        dispatcher.cancelAll();
        for (RequestDispatcher dispatcher : dispatchers.values()) {
            dispatcher.cancelAll();
        }
        handler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    protected void invokeMethod(final String message) {
        if (destroyed) {
            return;
        }
        i.a(StringDecryptor.decrypt("") + message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                q request = null;
                try {
                    request = parseRequest(new JSONObject(message));
                } catch (JSONException e) {
                    i.b(StringDecryptor.decrypt(""), e);
                }
                if (q.a(request)) { // Not a valid message
                    i.a(StringDecryptor.decrypt("") + request);
                    if(request != null) {
                        s exception = new s(request.a, StringDecryptor.decrypt(""));
                        postResult(y.a(exception), request);
                    }
                    return;
                }
                dispatchRequest(request);
            }
        });
    }

    protected final void dispatchRequest(q request) {
        if (destroyed) {
            return;
        }
        String host = getHostName();
        if (host == null) {
            return;
        }
        RequestDispatcher dispatcher = getDispatcher(request.g);
        if (dispatcher == null) {
            i.b(StringDecryptor.decrypt("") + request);
            m listener = this.listener;
            if (listener != null) {
                listener.a(getHostName(), request.d, 2);
            }
            s exception = new s(-4,
                    StringDecryptor.decrypt("") + request.g + StringDecryptor.decrypt(""));
            postResult(y.a(exception), request);
            return;
        }

        RequestDispatcher.Result result;
        f jsRequest = new f();
        jsRequest.b = host;
        jsRequest.a = context;
        jsRequest.c = dispatcher;

        try {
            result = dispatcher.dispatch(request, jsRequest);
            if (result == null) {
                i.b(StringDecryptor.decrypt("") + request);
                m listener = this.listener;
                if (listener != null) {
                    listener.a(getHostName(), request.d, 2);
                }
                s exception = new s(-2,
                        StringDecryptor.decrypt("") + request.d + StringDecryptor.decrypt(""));
                postResult(y.a(exception), request);
                return;
            }
            if (result.success) {
                postResult(result.payload, request);
            }
            m listener = this.listener;
            if (listener != null) {
                listener.a(getHostName(), request.d);
            }
        } catch (Exception e) {
            i.a(StringDecryptor.decrypt("") + request, e);
            postResult(y.a(e), request);
        }
    }

    final void postResult(String message, q request) {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(request.f)) {
            i.a(StringDecryptor.decrypt("") + message);
            return;
        }
        if (!message.startsWith(StringDecryptor.decrypt("")) || !message.endsWith(StringDecryptor.decrypt(""))) {
            i.a(new IllegalArgumentException(StringDecryptor.decrypt("") + message));
        }
        i.a(StringDecryptor.decrypt("") + request.f);
        JSONObject data;
        try {
            data = new JSONObject(message);
        } catch (Exception e) {
            data = new JSONObject();
        }
        dispatchResponse(p.a().a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        .a(StringDecryptor.decrypt(""), request.f).a(StringDecryptor.decrypt(""), data).b(),
                request);
    }

    private RequestDispatcher getDispatcher(String entry) {
        if (TextUtils.equals(entry, serviceName) || TextUtils.isEmpty(entry)) {
            return dispatcher;
        }
        return dispatchers.get(entry);
    }

    final void initialize(j builder, v store) {
        this.context = createContext(builder);
        this.codec = builder.d;
        this.listener = builder.i;
        this.dispatcher = new RequestDispatcher(builder, this, store);
        this.serviceName = builder.k;
        configure(builder);
    }

    private q parseRequest(JSONObject jsonObject) {
        if (destroyed) {
            return null;
        }
        String callback = jsonObject.optString(StringDecryptor.decrypt(""));
        String namespace = jsonObject.optString(StringDecryptor.decrypt(""));
        String host = getHostName();
        if (host == null) {
            m listener = this.listener;
            if (listener != null) {
                listener.a(null, null, 3);
            }
            return null;
        }
        try {
            String id = jsonObject.getString(StringDecryptor.decrypt(""));
            String className = jsonObject.getString(StringDecryptor.decrypt(""));
            String methodName = jsonObject.getString(StringDecryptor.decrypt(""));
            String payload = jsonObject.optString(StringDecryptor.decrypt(""));
            String callbackId = jsonObject.optString(StringDecryptor.decrypt(""));

            return q.a().a(methodName).b(id).c(namespace).d(className)
                    .e(callback).f(payload).g(callbackId).a();

        } catch (JSONException e) {
            i.b(StringDecryptor.decrypt(""), e);
            m listener = this.listener;
            if (listener != null) {
                listener.a(host, namespace, 1);
            }
            return q.a(callback, -1);
        }
    }
}
