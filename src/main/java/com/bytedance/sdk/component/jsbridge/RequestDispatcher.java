package com.bytedance.sdk.component.jsbridge;

import com.bytedance.sdk.component.jsbridge.b_2;
import com.bytedance.sdk.component.jsbridge.c_2;
import com.bytedance.sdk.component.jsbridge.e;
import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.h;
import com.bytedance.sdk.component.jsbridge.i;
import com.bytedance.sdk.component.jsbridge.j;
import com.bytedance.sdk.component.jsbridge.m;
import com.bytedance.sdk.component.jsbridge.q;
import com.bytedance.sdk.component.jsbridge.s;
import com.bytedance.sdk.component.jsbridge.t;
import com.bytedance.sdk.component.jsbridge.u;
import com.bytedance.sdk.component.jsbridge.v;
import com.bytedance.sdk.component.jsbridge.w;
import com.bytedance.sdk.component.jsbridge.x;
import com.bytedance.sdk.component.jsbridge.y;
import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

class RequestDispatcher implements w.a_2 {
    private final boolean strict;
    private final boolean disabled;
    private final m listener;
    private final Set<RequestTask> running = new HashSet<>();
    private final Map<String, b_2> methods = new HashMap<>();
    private final Map<String, RequestTask.Factory> callbacks = new HashMap<>();

    private final u registry;
    private final h codec;
    private final List<q> pending = new ArrayList<>();
    private final AbstractRequestHandler host;

    RequestDispatcher(j builder, AbstractRequestHandler handler, v ruleStore) {
        this.host = handler;
        this.codec = builder.d;
        this.registry = new u(ruleStore, builder.l, builder.m);
        this.registry.a(this);
        this.registry.a(builder.p);
        this.listener = builder.i;
        this.strict = builder.h_3;
        this.disabled = builder.o;
    }

    private x validate(String host, b_2 request) {
        return disabled ? x.c : registry.a(strict, host,
                request);
    }

    Result dispatch(q request, f info)
            throws Exception {
        b_2 method = methods.get(request.d);
        try {
            if (method != null) {
                x policy = validate(info.b, method);
                info.d = policy;
                if (policy == null) {
                    m listener = this.listener;
                    if (listener != null) {
                        listener.a(info.b, request.d, 1);
                    }
                    i.a(StringDecryptor.decrypt("") + request);
                    throw new s(-1);
                }
                if (method instanceof e) {
                    i.a(StringDecryptor.decrypt("") + request);
                    return runMethod(request, (e) method, info);
                } else if (method instanceof c_2) {
                    i.a(StringDecryptor.decrypt("") + request);
                    return runStream(request, (c_2) method, policy);
                }
            }
            RequestTask.Factory callback = callbacks.get(request.d);
            if (callback != null) {
                RequestTask task = callback.create();
                task.a(request.d);
                x policy = validate(info.b, task);
                info.d = policy;
                if (policy == null) {
                    i.a(StringDecryptor.decrypt("") + request);
                    task.deactivate();
                    throw new s(-1);
                }
                i.a(StringDecryptor.decrypt("") + request);
                return runTask(request, task, info);
            }
        } catch (v.a_2 e) {
            i.a(StringDecryptor.decrypt("") + request, e);
            pending.add(request);
            return new Result(false, y.a());
        }
        m listener = this.listener;
        if (listener != null) {
            listener.a(info.b, request.d, 2);
        }
        i.b(StringDecryptor.decrypt("") + request + StringDecryptor.decrypt(""));
        return null;
    }

    private Result runMethod(final q message, final e method, f request)
            throws Exception {
        Object args = deserialize(message.e, method);
        Object result = method.a(args, request);
        return new Result(true, y.a(codec.a(result)));
    }

    private Result runStream(final q message, final c_2 method, x policy)
            throws Exception {
        method.a(message, new t(message.d, policy, new t.a_2() {
        }));
        return new Result(false, y.a());
    }

    private Result runTask(final q message, final RequestTask task, f request) throws Exception {
        running.add(task);
        Object args = deserialize(message.e, task);
        task.execute(args, request, new RequestTask.Callback() {
            @Override
            public void onSuccess(Object reply) {
                if (host == null) {
                    return;
                }
                host.postResult(y.a(codec.a(reply)), message);
                running.remove(task);
            }

            @Override
            public void onError(Throwable error) {
                if (host == null) {
                    return;
                }
                host.postResult(y.a(error), message);
                running.remove(task);
            }
        });
        return new Result(false, y.a());
    }

    static final class Result {
        boolean success;
        String payload;

        private Result(boolean success, String payload) {
            this.success = success;
            this.payload = payload;
        }
    }

    private static Type[] getGenericTypes(Object object) {
        Type superType = object.getClass().getGenericSuperclass();
        if (superType == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        return ((ParameterizedType) superType).getActualTypeArguments();
    }

    private Object deserialize(String data, b_2 method) throws JSONException {
        Type[] types = getGenericTypes(method);
        return codec.a(data, types[0]);
    }

    void registerMethod(String method, e<?, ?> handler) {
        handler.a(method);
        methods.put(method, handler);
        i.a(StringDecryptor.decrypt("") + method);
    }

    void registerFactory(String callback, RequestTask.Factory factory) {
        callbacks.put(callback, factory);
        i.a(StringDecryptor.decrypt("") + callback);
    }

    void cancelAll() {
        for (RequestTask task : running) {
            task.release();
        }
        running.clear();
        methods.clear();
        callbacks.clear();
        registry.b(this);
    }

}
