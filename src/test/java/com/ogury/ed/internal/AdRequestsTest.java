/*
 * Builds AdRequests over a FakeClient that records every NetworkRequest and answers each with one
 * preset response. It then checks the URL and body of the recorded requests for the synchronous
 * calls and for fetchAsync, whose error callback is awaited with a latch.
 */
package com.ogury.ed.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRequestsTest {
    /**
     * The returned Call reads response when it is invoked, not when request is called, so whatever
     * the field holds at that moment is what the caller gets.
     */
    private static final class FakeClient implements NetworkClient {
        final List<NetworkRequest> requests = new ArrayList<>();
        NetworkResponse response;

        @Override
        public synchronized Call request(NetworkRequest request) {
            requests.add(request);
            return () -> response;
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * request list and can read it by index from 0.
     */
    private final FakeClient client = new FakeClient();
    private final AdRequests requests = new AdRequests(new RequestSettings(), new AdRequestBuilder(),
            new AdResponseHandler(), new FileStorage(), client);

    @Test
    public void synchronousRequestsReturnTheClientsResponse() throws Exception {
        client.response = new NetworkResponse("ad");
        // assertSame checks identity: the client's response object is expected to come back
        // unchanged, not wrapped or copied.
        assertSame(client.response, requests.requestAdById("http://127.0.0.1/ad/1"));
        assertEquals("http://127.0.0.1/ad/1", client.requests.get(0).getUrl());
        // A request by id is expected to carry the given URL and an empty body.
        assertEquals("", client.requests.get(0).getBody());

        // JSONObject.put returns the same object, so json holds the key; the request body is
        // compared with its toString() text.
        JSONObject json = new JSONObject().put("a", 1);
        assertSame(client.response, requests.requestFromJson(json));
        assertEquals(json.toString(), client.requests.get(1).getBody());
    }

    @Test
    public void asyncFetchRethrowsTheNetworkErrorToTheErrorCallback() throws Exception {
        IOException failure = new IOException("offline");
        // NetworkError is stored in a NetworkResponse field, so it is a subtype. The async path is
        // expected to hand its IOException to onError as the very same object.
        client.response = new NetworkError(failure);
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Object> seen = new AtomicReference<>();
        // The error callback is a Kotlin function returning Unit, hence the explicit
        // Unit.INSTANCE.
        requests.fetchAsync("body", null).onError(error -> {
            seen.set(error);
            latch.countDown();
            return Unit.INSTANCE;
        });
        // The five-second bound keeps the test from hanging: if the callback never fires, await
        // returns false and the assertion fails.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertSame(failure, seen.get());
        // Without a URL the default endpoint is taken; none is configured.
        assertEquals("", client.requests.get(0).getUrl());
        assertEquals("body", client.requests.get(0).getBody());
    }
}
