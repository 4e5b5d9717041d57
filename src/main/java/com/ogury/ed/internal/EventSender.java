/*
 * Turns AdEvent objects into tracking calls on an AdService. dispatch picks a path by runtime
 * type: an ActionEvent goes to fetchAsync with a body wrapping its name, while LoadEvent and
 * SessionEvent are built into JSON, nested under one key of a base object from PayloadFactory, and
 * sent through postAsync and postEvent. Each path attaches its own failure and completion handlers
 * to the returned AsyncCall, so dispatch returns without waiting for or reporting results. The
 * Context is used only to read the app's version name for load events.
 */
package com.ogury.ed.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class EventSender {
    public static final Factory factory = new Factory((byte) 0);
    private final AdService adService;
    private final PayloadFactory payloadFactory;
    private final Context context;

    public static final class Factory {
        private Factory() {}

        /**
         * Wires the AdService that AdServiceLocator returns for this context together with a
         * PayloadFactory built on the same context.
         */
        public static EventSender create(final Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            AdServiceLocator locator = AdServiceLocator.INSTANCE;
            return new EventSender(AdServiceLocator.get(context), new PayloadFactory(context), context, (byte) 0);
        }

        public Factory(byte b) {
            this();
        }
    }

    private EventSender(AdService requestsRepository, PayloadFactory payloadFactory, Context context) {
        this.adService = requestsRepository;
        this.payloadFactory = payloadFactory;
        this.context = context;
    }

    /**
     * The byte parameter is ignored; it only sets this public constructor apart from the private
     * one.
     */
    public EventSender(AdService requestsRepository, PayloadFactory payloadFactory, Context context, byte marker) {
        this(requestsRepository, payloadFactory, context);
    }

    /**
     * Places the event name between fixed prefix and suffix strings to form the fetch body.
     */
    private static String eventName(final ActionEvent event) {
        return new StringBuilder(StringDecryptor.decrypt("")).append(event.getName())
                .append(StringDecryptor.decrypt("")).toString();
    }

    public final void dispatch(AdEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecryptor.decrypt(""));
        // An AdEvent of any other type matches no branch and is dropped without any call.
        if (event instanceof ActionEvent) {
            sendKeyEvent((ActionEvent) event);
        } else if (event instanceof LoadEvent) {
            sendLoadEvent((LoadEvent) event);
        } else if (event instanceof SessionEvent) {
            sendSessionEvent((SessionEvent) event);
        }
    }

    private JSONObject buildEventPayload(LoadEvent event) {
        try {
            Ad adRequest = event.getAd();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), event.getName());
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getId());
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getUnitId());
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getFormat());
            // getAdUnit() must return non-null; otherwise the NullPointerException is caught below
            // and rethrown.
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getAdUnit().getId());
            jSONObject.put(StringDecryptor.decrypt(""), getAppVersionName());
            // The event fields go under one key of the base object rather than at its top level.
            JSONObject jSONObject2 = this.payloadFactory.createBase();
            jSONObject2.put(StringDecryptor.decrypt(""), jSONObject);
            return jSONObject2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void sendKeyEvent(ActionEvent event) {
        String body = eventName(event);
        AsyncCall call = adService.fetchAsync(body, event.getUrl());
        call.onError(new ActionFailureHandler(ErrorReporter.INSTANCE)).onComplete(ActionCompletionHandler.INSTANCE);
    }

    private void sendLoadEvent(LoadEvent event) {
        JSONObject json = buildEventPayload(event);
        // When adService is an AdRequests, a null or empty load tracking URL falls back to its
        // post endpoint.
        AsyncCall call = adService.postAsync(json, event.getAd().getLoadTrackingUrl());
        call.onError(new EventFailureHandler(ErrorReporter.INSTANCE)).onComplete(EventCompletionHandler.INSTANCE);
    }

    private String getAppVersionName() throws PackageManager.NameNotFoundException {
        String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // The check throws if versionName is null, so a package without a version name makes every
        // load event fail.
        Intrinsics.checkNotNullExpressionValue(str, StringDecryptor.decrypt(""));
        return str;
    }

    private JSONObject buildSessionPayload(SessionEvent event) {
        try {
            Ad adRequest = event.getAd();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getId());
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getFormat());
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getUnitId());
            jSONObject.put(StringDecryptor.decrypt(""), adRequest.getAdUnit().getId());
            jSONObject.put(StringDecryptor.decrypt(""), event.getType());
            jSONObject.put(StringDecryptor.decrypt(""), event.getValue());
            // Detail and extra are optional; when either is null, its key is left out of the JSON
            // entirely.
            if (event.getDetail() != null) {
                jSONObject.put(StringDecryptor.decrypt(""), event.getDetail());
            }
            if (event.getExtra() != null) {
                jSONObject.put(StringDecryptor.decrypt(""), event.getExtra());
            }
            JSONObject jSONObject2 = this.payloadFactory.createBase();
            jSONObject2.put(StringDecryptor.decrypt(""), jSONObject);
            return jSONObject2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void sendSessionEvent(SessionEvent event) {
        JSONObject json = buildSessionPayload(event);
        // When adService is an AdRequests, a null or empty session tracking URL falls back to its
        // event endpoint.
        AsyncCall call = adService.postEvent(json, event.getAd().getSessionTrackingUrl());
        call.onError(new GenericFailureHandler(ErrorReporter.INSTANCE)).onComplete(GenericCompletionHandler.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws; the return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
