/*
 * Implements AdService by turning each call into a NetworkRequest sent through the shared
 * NetworkClient. fetchAsync, postEvent, postAsync and clearAd wrap the send in a Function0 task
 * handed to AsyncCall.Companion.create, and the task rethrows the exception of a NetworkError
 * response so that failures surface through the call's error path. requestAdById, loadAd and
 * requestFromJson send at once and return the NetworkResponse as it is, error responses included.
 * A caller that passes a null or empty URL gets the matching default from Endpoints, and each kind
 * of request takes its options from RequestSettings.
 */
package com.ogury.ed.internal;

import io.presage.common.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class AdRequests implements AdService {
    /**
     * Supplies the options for each kind of request: default options for fetch, by-id and JSON
     * requests, tracking options for event, post and clear requests, and ad-load options for
     * loadAd.
     */
    private final RequestSettings settings;
    /**
     * This field and responseHandler, cache, device and sessionInfo are read only in loadAd, where
     * they are bundled into an AdRequestContext for serialization.
     */
    private final AdRequestBuilder requestBuilder;
    private final AdResponseHandler responseHandler;
    private final FileStorage cache;
    private final NetworkClient client;
    private final RequestHelper helper;
    private final DevicePropertyProvider device;
    private final SessionIdProvider sessionInfo;

    /**
     * Every dependency is checked for null before it is stored, so a null one fails at
     * construction and the methods can use the fields without checks.
     */
    private AdRequests(RequestSettings dsVar, AdRequestBuilder evVar, AdResponseHandler euVar, FileStorage decodeFileStorage, NetworkClient volleyClient, RequestHelper dtVar, DevicePropertyProvider devicePropertyProvider, SessionIdProvider sessionIdProvider) {
        Intrinsics.checkNotNullParameter(dsVar, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(evVar, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(euVar, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(decodeFileStorage, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(volleyClient, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(dtVar, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(devicePropertyProvider, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(sessionIdProvider, StringDecryptor.decrypt(""));
        this.settings = dsVar;
        this.requestBuilder = evVar;
        this.responseHandler = euVar;
        this.cache = decodeFileStorage;
        this.client = volleyClient;
        this.helper = dtVar;
        this.device = devicePropertyProvider;
        this.sessionInfo = sessionIdProvider;
    }

    /**
     * Public entry point; it supplies a fresh RequestHelper and the shared DevicePropertyProvider
     * and SessionIdProvider singletons.
     */
    public AdRequests(RequestSettings dsVar, AdRequestBuilder evVar, AdResponseHandler euVar, FileStorage decodeFileStorage, NetworkClient volleyClient) {
        this(dsVar, evVar, euVar, decodeFileStorage, volleyClient, new RequestHelper(), DevicePropertyProvider.INSTANCE, SessionIdProvider.INSTANCE);
    }

    @Override
    public final AsyncCall fetchAsync(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecryptor.decrypt(""));
        // A null or empty URL falls back to the fetch endpoint; for example, fetchAsync(body, "")
        // sends to Endpoints.getFetchUrl().
        if (str2 == null || str2.length() == 0) {
            Endpoints dyVar = Endpoints.INSTANCE;
            str2 = Endpoints.getFetchUrl();
        }
        // The request is built now but sent only when the task's invoke runs; the body str goes
        // out unchanged with the default options.
        NetworkRequest jyVar = new NetworkRequest(str2, StringDecryptor.decrypt(""), str, this.settings.getDefaultOptions());
        // Sends the request and rethrows the error of a failed response.
        final class FetchTask extends Lambda implements Function0 {
            FetchTask() {
                super(0);
            }

            private void send() {
                NetworkResponse response = client.request(jyVar).execute();
                // A NetworkError is turned back into its exception and thrown unchecked, so invoke
                // fails instead of returning, while a successful response is discarded.
                if (response instanceof NetworkError) {
                    throw sneakyThrow(((NetworkError) response).getException());
                }
            }

            @Override
            public final Object invoke() {
                send();
                return Unit.INSTANCE;
            }
        }
        // Callers attach onError and onComplete handlers to the returned call, as EventSender does
        // for each event type.
        return AsyncCall.Companion.create(new FetchTask());
    }

    @Override
    public final AsyncCall postEvent(JSONObject jSONObject, String str) {
        Intrinsics.checkNotNullParameter(jSONObject, StringDecryptor.decrypt(""));
        // Same fallback, here to the event endpoint; the JSON body is sent as its toString() text.
        if (str == null || str.length() == 0) {
            Endpoints dyVar = Endpoints.INSTANCE;
            str = Endpoints.getEventUrl();
        }
        NetworkRequest jyVar = new NetworkRequest(str, StringDecryptor.decrypt(""), jSONObject.toString(), this.settings.getTrackingOptions());
        // Sends the request and rethrows the error of a failed response.
        final class PostTask extends Lambda implements Function0 {
            PostTask() {
                super(0);
            }

            private void send() {
                NetworkResponse response = client.request(jyVar).execute();
                if (response instanceof NetworkError) {
                    throw sneakyThrow(((NetworkError) response).getException());
                }
            }

            @Override
            public final Object invoke() {
                send();
                return Unit.INSTANCE;
            }
        }
        return AsyncCall.Companion.create(new PostTask());
    }

    @Override
    public final AsyncCall postAsync(JSONObject jSONObject, String str) {
        Intrinsics.checkNotNullParameter(jSONObject, StringDecryptor.decrypt(""));
        // A null or empty URL falls back to the post endpoint, which is the path load events take
        // when they carry no tracking URL.
        if (str == null || str.length() == 0) {
            Endpoints dyVar = Endpoints.INSTANCE;
            str = Endpoints.getPostUrl();
        }
        NetworkRequest jyVar = new NetworkRequest(str, StringDecryptor.decrypt(""), jSONObject.toString(), this.settings.getTrackingOptions());
        // Sends the request and rethrows the error of a failed response.
        final class PostAsyncTask extends Lambda implements Function0 {
            PostAsyncTask() {
                super(0);
            }

            private void send() {
                NetworkResponse response = client.request(jyVar).execute();
                if (response instanceof NetworkError) {
                    throw sneakyThrow(((NetworkError) response).getException());
                }
            }

            @Override
            public final Object invoke() {
                send();
                return Unit.INSTANCE;
            }
        }
        return AsyncCall.Companion.create(new PostAsyncTask());
    }

    @Override
    public final NetworkResponse requestAdById(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecryptor.decrypt(""));
        // Synchronous, with an empty body; a NetworkError comes back as the return value and is
        // not thrown.
        NetworkRequest jyVar = new NetworkRequest(str, StringDecryptor.decrypt(""), "", this.settings.getDefaultOptions());
        return client.request(jyVar).execute();
    }

    @Override
    public final NetworkResponse loadAd(AdRequestConfig config, AdConfig adConfig, String requestId, AppMetadata appMetadata) throws JSONException {
        Intrinsics.checkNotNullParameter(config, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(requestId, StringDecryptor.decrypt(""));
        Endpoints dyVar = Endpoints.INSTANCE;
        String url = Endpoints.getAdUrl();
        // When adConfig is null, both the ad unit id and the campaign id are null, and only the
        // format identifies the request.
        AdTarget requestBody = new AdTarget(config.getFormat(), adConfig == null ? null : adConfig.getAdUnitId(), adConfig == null ? null : adConfig.getCampaignId());
        AdRequestContext adRequest = new AdRequestContext(requestBuilder, responseHandler, device, sessionInfo, cache);
        AdRequestSerializer adRequestParams = AdRequestSerializer.INSTANCE;
        // The serializer combines the collaborators in AdRequestContext with the target, request
        // id and app metadata into the text body.
        String value = AdRequestSerializer.serialize(adRequest, requestBody, requestId, appMetadata);
        NetworkRequest jyVar = new NetworkRequest(url, StringDecryptor.decrypt(""), value, this.settings.getAdLoadOptions());
        return client.request(jyVar).execute();
    }

    @Override
    public final void clearAd(String adFormat) {
        Intrinsics.checkNotNullParameter(adFormat, StringDecryptor.decrypt(""));
        // The adFormat argument is passed where the other methods pass the URL, and the body is
        // empty.
        NetworkRequest jyVar = new NetworkRequest(adFormat, StringDecryptor.decrypt(""), "", this.settings.getTrackingOptions());
        // Sends the request and rethrows the error of a failed response.
        final class ClearTask extends Lambda implements Function0 {
            ClearTask() {
                super(0);
            }

            private void send() {
                NetworkResponse response = client.request(jyVar).execute();
                if (response instanceof NetworkError) {
                    throw sneakyThrow(((NetworkError) response).getException());
                }
            }

            @Override
            public final Object invoke() {
                send();
                return Unit.INSTANCE;
            }
        }
        // The outcome goes only to RequestFailureHandler and RequestCompletionHandler, and nothing
        // is returned, so the caller of clearAd never learns whether the request succeeded.
        AsyncCall.Companion.create(new ClearTask()).onError(new RequestFailureHandler(ErrorReporter.INSTANCE)).onComplete(RequestCompletionHandler.INSTANCE);
    }

    @Override
    public final NetworkResponse requestFromJson(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, StringDecryptor.decrypt(""));
        // The result of RequestHelper.check picks the URL that Endpoints.getRequestUrl returns, so
        // the content of the JSON decides the endpoint.
        boolean flagged = RequestHelper.check(jSONObject);
        Endpoints dyVar = Endpoints.INSTANCE;
        String url = Endpoints.getRequestUrl(flagged);
        NetworkRequest jyVar = new NetworkRequest(url, StringDecryptor.decrypt(""), jSONObject.toString(), this.settings.getDefaultOptions());
        return client.request(jyVar).execute();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so that the
        // branch ends for the compiler; the method itself always throws and never returns.
        throw (T) thrown;
    }
}
