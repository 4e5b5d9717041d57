/*
 * Routes each bridge message by method name to a registered handler, checks it against the URL
 * policy, and runs it. Direct registrations can be an ApiMethod, which returns its answer at once,
 * or a c_2 stream. A factory registration makes a fresh RequestTask for each call, and that task
 * replies later through the host's postResult. Running tasks stay tracked until they reply or
 * cancelAll releases them. Payloads are decoded by the codec into the handler's first generic type
 * argument.
 */
package com.bytedance.sdk.component.jsbridge;

import com.bytedance.sdk.component.jsbridge.c_2;
import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.t;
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

class RequestDispatcher implements PolicyManager.Listener {
    /**
     * Taken from builder.async and passed to the registry on every policy check.
     */
    private final boolean strict;
    private final boolean disabled;
    private final Listener listener;
    private final Set<RequestTask> running = new HashSet<>();
    private final Map<String, Request2> methods = new HashMap<>();
    private final Map<String, RequestTask.Factory> callbacks = new HashMap<>();

    private final UrlInterceptor registry;
    private final JsonCodec codec;
    private final List<JsMessage> pending = new ArrayList<>();
    private final AbstractRequestHandler host;

    RequestDispatcher(BridgeBuilder builder, AbstractRequestHandler handler, UrlRuleStore ruleStore) {
        this.host = handler;
        this.codec = builder.codec;
        this.registry = new UrlInterceptor(ruleStore, builder.allowedHosts, builder.deniedHosts);
        // Registers as a policy listener; cancelAll removes this again.
        this.registry.addListener(this);
        this.registry.setInterceptor(builder.interceptor);
        this.listener = builder.handler;
        this.strict = builder.async;
        this.disabled = false;
    }

    /**
     * A null result means the call is denied. Because disabled is fixed to false in the
     * constructor, the registry is always consulted.
     */
    private Policy validate(String host, Request2 request) throws UrlRuleStore.PolicyException {
        return disabled ? Policy.ALLOW : registry.resolve(strict, host,
                request);
    }

    /**
     * Direct registrations are checked before factories, so a name registered both ways runs the
     * direct handler. A direct handler that is neither ApiMethod nor c_2 falls through to the
     * factory lookup. Returns null when nothing matches, and the caller answers with -2.
     */
    Result dispatch(JsMessage request, f info)
            throws Exception {
        Request2 method = methods.get(request.method);
        try {
            if (method != null) {
                Policy policy = validate(info.b, method);
                // Stored so the handler can read the policy it was granted.
                info.d = policy;
                if (policy == null) {
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.a(info.b, request.method, 1);
                    }
                    Logger2.info(StringDecryptor.decrypt("") + request);
                    throw new BridgeException(-1);
                }
                if (method instanceof ApiMethod) {
                    Logger2.info(StringDecryptor.decrypt("") + request);
                    return runMethod(request, (ApiMethod) method, info);
                } else if (method instanceof c_2) {
                    Logger2.info(StringDecryptor.decrypt("") + request);
                    return runStream(request, (c_2) method, policy);
                }
            }
            RequestTask.Factory callback = callbacks.get(request.method);
            if (callback != null) {
                // A new task for each call, so calls running at the same time share no state.
                RequestTask task = callback.create();
                task.a(request.method);
                Policy policy = validate(info.b, task);
                info.d = policy;
                if (policy == null) {
                    Logger2.info(StringDecryptor.decrypt("") + request);
                    // Deactivated so that a later resolve or reject on the rejected task is
                    // ignored.
                    task.deactivate();
                    throw new BridgeException(-1);
                }
                Logger2.info(StringDecryptor.decrypt("") + request);
                return runTask(request, task, info);
            }
        } catch (UrlRuleStore.PolicyException e) {
            Logger2.warn(StringDecryptor.decrypt("") + request, e);
            throw e;
        }
        Listener listener = this.listener;
        if (listener != null) {
            listener.a(info.b, request.method, 2);
        }
        Logger2.warn(StringDecryptor.decrypt("") + request + StringDecryptor.decrypt(""));
        return null;
    }

    /**
     * Runs synchronously: decodes the arguments, calls the handler, and returns the codec's JSON
     * wrapped by y.a, ready to post now.
     */
    private Result runMethod(final JsMessage message, final ApiMethod method, f request)
            throws Exception {
        Object args = deserialize(message.payload, method);
        Object result = method.a(args, request);
        return new Result(true, y.a(codec.toJson(result)));
    }

    private Result runStream(final JsMessage message, final c_2 method, Policy policy)
            throws Exception {
        // Returns no payload; replies for the stream go through the t object.
        method.a(message, new t(message.method, policy, new t.a_2() {
        }));
        return new Result(false, y.a());
    }

    /**
     * The task is added to running before execute, because run may resolve synchronously and its
     * callback then removes it. Adding it afterwards would leave it tracked forever. Replies go
     * through host.postResult, which drops them once the host is destroyed.
     */
    private Result runTask(final JsMessage message, final RequestTask task, f request) throws Exception {
        running.add(task);
        Object args = deserialize(message.payload, task);
        task.execute(args, request, new RequestTask.Callback() {
            @Override
            public void onSuccess(Object reply) {
                if (host == null) {
                    return;
                }
                host.postResult(y.a(codec.toJson(reply)), message);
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

    /**
     * success true means payload is the final reply, to be posted now; false means a reply will
     * follow elsewhere.
     */
    static final class Result {
        boolean success;
        String payload;

        private Result(boolean success, String payload) {
            this.success = success;
            this.payload = payload;
        }
    }

    /**
     * Reads the type arguments of the handler's direct superclass. Example: a class declared as
     * extending ApiMethod<Args, Reply> gives [Args, Reply]. A raw or non-generic superclass makes
     * the ParameterizedType cast fail.
     */
    private static Type[] getGenericTypes(Object object) {
        Type superType = object.getClass().getGenericSuperclass();
        if (superType == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        return ((ParameterizedType) superType).getActualTypeArguments();
    }

    private Object deserialize(String data, Request2 method) throws JSONException {
        Type[] types = getGenericTypes(method);
        // Index 0 is the argument type P.
        return codec.fromJson(data, types[0]);
    }

    /**
     * Names the handler first; registering the same name again replaces the earlier handler.
     */
    void registerMethod(String method, ApiMethod<?, ?> handler) {
        handler.a(method);
        methods.put(method, handler);
        Logger2.info(StringDecryptor.decrypt("") + method);
    }

    void registerFactory(String callback, RequestTask.Factory factory) {
        callbacks.put(callback, factory);
        Logger2.info(StringDecryptor.decrypt("") + callback);
    }

    /**
     * Releases each running task (onCancel, then deactivate) and clears all registrations, so
     * later messages find no handler.
     */
    void cancelAll() {
        for (RequestTask task : running) {
            task.release();
        }
        running.clear();
        methods.clear();
        callbacks.clear();
        registry.removeListener(this);
    }

}
