/*
 * Base for one end of a JavaScript bridge. JSON messages from script are parsed on the main
 * thread, routed by namespace to a RequestDispatcher, and the replies are wrapped in an envelope
 * and passed to onResponse. initialize must run before any message, because it creates the default
 * dispatcher and sets the codec, listener and service name. Each entry point returns early once
 * destroyed is set. Subclasses supply the host name, context, extra setup and how responses are
 * delivered.
 */
package com.bytedance.sdk.component.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.p;
import com.bytedance.sdk.component.jsbridge.y;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRequestHandler {
    /**
     * Volatile because it is read both on the calling thread in invokeMethod and inside runnables
     * posted to the main thread.
     */
    protected volatile boolean destroyed = false;
    protected String serviceName;
    protected JsonCodec codec;
    protected Context context;
    protected Listener listener;
    /**
     * Main-looper handler: all parsing and dispatch happen on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    RequestDispatcher dispatcher;
    /**
     * Extra dispatchers keyed by namespace, consulted when a message names a namespace other than
     * the service name.
     */
    private final Map<String, RequestDispatcher> dispatchers =
            new HashMap<>();

    protected abstract String getHostName();

    protected abstract void onResponse(String message);

    protected abstract Context createContext(BridgeBuilder builder);

    protected abstract void configure(BridgeBuilder builder);

    protected AbstractRequestHandler() {

    }

    /**
     * The default ignores the request and forwards only the text; subclasses can override it to
     * use the request.
     */
    protected void dispatchResponse(String message, JsMessage request) {
        onResponse(message);
    }

    /**
     * Cancels the tasks and registrations of every dispatcher, then drops runnables already
     * posted, so queued messages never run.
     */
    protected void destroy() {
        dispatcher.cancelAll();
        for (RequestDispatcher dispatcher : dispatchers.values()) {
            dispatcher.cancelAll();
        }
        handler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    /**
     * Only the destroyed check and logging happen on the caller's thread; parsing and dispatch are
     * posted to the main thread.
     */
    protected void invokeMethod(final String message) {
        if (destroyed) {
            return;
        }
        Logger2.info(StringDecryptor.decrypt("") + message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                JsMessage request = null;
                try {
                    // A parse failure leaves request null, and the guard below then sends no reply
                    // at all.
                    request = parseRequest(new JSONObject(message));
                } catch (JSONException e) {
                    Logger2.error(StringDecryptor.decrypt(""), e);
                }
                if (JsMessage.isInvalid(request)) { // Not a valid message
                    Logger2.info(StringDecryptor.decrypt("") + request);
                    // Only a non-null invalid message gets an error reply, using its own code,
                    // such as the -1 that parseRequest sets when required fields are missing.
                    if(request != null) {
                        BridgeException exception = new BridgeException(request.code, StringDecryptor.decrypt(""));
                        postResult(y.a(exception), request);
                    }
                    return;
                }
                dispatchRequest(request);
            }
        });
    }

    /**
     * Error replies use code -4 for an unknown namespace and -2 when the dispatcher has no
     * handler. Thrown exceptions become error payloads through y.a. In the first two cases the
     * listener is told code 2.
     */
    protected final void dispatchRequest(JsMessage request) {
        if (destroyed) {
            return;
        }
        String host = getHostName();
        // A null host name stops the call with no reply.
        if (host == null) {
            return;
        }
        RequestDispatcher dispatcher = getDispatcher(request.namespace);
        if (dispatcher == null) {
            Logger2.warn(StringDecryptor.decrypt("") + request);
            Listener listener = this.listener;
            if (listener != null) {
                listener.a(getHostName(), request.method, 2);
            }
            BridgeException exception = new BridgeException(-4,
                    StringDecryptor.decrypt("") + request.namespace + StringDecryptor.decrypt(""));
            postResult(y.a(exception), request);
            return;
        }

        RequestDispatcher.Result result;
        // Carries the host, context and dispatcher to the handler; the dispatcher also stores the
        // resolved policy in field d.
        f jsRequest = new f();
        jsRequest.b = host;
        jsRequest.a = context;
        jsRequest.c = dispatcher;

        try {
            result = dispatcher.dispatch(request, jsRequest);
            if (result == null) {
                Logger2.warn(StringDecryptor.decrypt("") + request);
                Listener listener = this.listener;
                if (listener != null) {
                    listener.a(getHostName(), request.method, 2);
                }
                BridgeException exception = new BridgeException(-2,
                        StringDecryptor.decrypt("") + request.method + StringDecryptor.decrypt(""));
                postResult(y.a(exception), request);
                return;
            }
            // Async tasks and streams return success false, because their reply is posted later
            // from their own callbacks. The listener is still told the call succeeded.
            if (result.success) {
                postResult(result.payload, request);
            }
            Listener listener = this.listener;
            if (listener != null) {
                listener.a(getHostName(), request.method);
            }
        } catch (Exception e) {
            Logger2.warn(StringDecryptor.decrypt("") + request, e);
            postResult(y.a(e), request);
        }
    }

    /**
     * Without a callbackId the result is only logged, because script has no way to receive it. A
     * message without the expected start and end markers is passed to rethrowIfEnabled. If it
     * cannot be parsed as a JSON object, an empty object is sent. The envelope holds four fields
     * built with p.a().
     */
    final void postResult(String message, JsMessage request) {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(request.callbackId)) {
            Logger2.info(StringDecryptor.decrypt("") + message);
            return;
        }
        if (!message.startsWith(StringDecryptor.decrypt("")) || !message.endsWith(StringDecryptor.decrypt(""))) {
            Logger2.rethrowIfEnabled(new IllegalArgumentException(StringDecryptor.decrypt("") + message));
        }
        Logger2.info(StringDecryptor.decrypt("") + request.callbackId);
        JSONObject data;
        try {
            data = new JSONObject(message);
        } catch (Exception e) {
            data = new JSONObject();
        }
        dispatchResponse(p.a().a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        .a(StringDecryptor.decrypt(""), request.callbackId).a(StringDecryptor.decrypt(""), data).b(),
                request);
    }

    /**
     * An empty namespace or the service name selects the default dispatcher; any other name
     * returns null if it is not registered.
     */
    private RequestDispatcher getDispatcher(String entry) {
        if (TextUtils.equals(entry, serviceName) || TextUtils.isEmpty(entry)) {
            return dispatcher;
        }
        return dispatchers.get(entry);
    }

    /**
     * The dispatcher and serviceName are set before configure, so a subclass can rely on them
     * there.
     */
    final void initialize(BridgeBuilder builder, UrlRuleStore store) {
        this.context = createContext(builder);
        this.codec = builder.codec;
        this.listener = builder.handler;
        this.dispatcher = new RequestDispatcher(builder, this, store);
        this.serviceName = builder.bridgeName;
        configure(builder);
    }

    /**
     * Three fields are read with getString and are required; a missing one makes a JSONException,
     * tells the listener code 1, and returns JsMessage.create(callback, -1). The other fields fall
     * back to empty strings. A null host name tells the listener code 3 and returns null.
     */
    private JsMessage parseRequest(JSONObject jsonObject) {
        if (destroyed) {
            return null;
        }
        String callback = jsonObject.optString(StringDecryptor.decrypt(""));
        String namespace = jsonObject.optString(StringDecryptor.decrypt(""));
        String host = getHostName();
        if (host == null) {
            Listener listener = this.listener;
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

            return JsMessage.builder().setMethod(methodName).setOrigin(id).setNamespace(namespace).setClassName(className)
                    .setScript(callback).setPayload(payload).setCallbackId(callbackId).build();

        } catch (JSONException e) {
            Logger2.error(StringDecryptor.decrypt(""), e);
            Listener listener = this.listener;
            if (listener != null) {
                listener.a(host, namespace, 1);
            }
            return JsMessage.create(callback, -1);
        }
    }
}
