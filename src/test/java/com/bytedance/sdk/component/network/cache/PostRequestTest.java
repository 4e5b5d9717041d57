/*
 * Runs the HTTP request classes against a one-shot server on a local socket. Each test starts a
 * thread that accepts one connection, reads the request headers up to the blank line and writes a
 * fixed response with Connection: close. The client side then runs either a blocking POST with a
 * JSON body or an asynchronous GET whose listener releases a latch. A last test pins three
 * host-name comparison cases.
 */
package com.bytedance.sdk.component.network.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.component.b.b.a.i.e;
import com.bytedance.sdk.component.http.HttpClient;
import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostRequestTest {
    @Test
    public void postSendsTheJsonBodyAndReturnsTheResponse() throws Exception {
        final AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which the URL reads back with getLocalPort.
        final ServerSocket server = new ServerSocket(0);
        Thread serve = new Thread(() -> {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                int length = 0;
                String line;
                // Headers end at the first empty line; if readLine returned null here the
                // exception would be swallowed by the catch, ending the server thread.
                while (!(line = in.readLine()).isEmpty()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // Lowercasing makes the match case-insensitive, and content-length: is 15
                        // characters, so Content-Length: 16 gives " 16", trimmed to 16, the length
                        // of {"event":"open"}.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                int read = 0;
                // read can return fewer chars than asked, so it loops until the whole body is in;
                // it counts chars, which equal bytes for this ASCII body.
                while (read < length) {
                    read += in.read(body, read, length - read);
                }
                received.set(new String(body));
                OutputStream out = s.getOutputStream();
                // Content-Length 2 matches the body ok, and the X-Test header is the one the
                // client assertion reads back.
                out.write("HTTP/1.1 201 Created\r\nX-Test: yes\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
            }
        });
        serve.start();

        PostRequest request = new HttpClient.HttpClientBuilder().build().createDispatcher();
        request.setUrl("http://127.0.0.1:" + server.getLocalPort() + "/track");
        request.setJsonBody(new JSONObject().put("event", "open"));
        // execute() blocks until the response is read; the join afterwards lets the server thread
        // finish storing the received body before it is checked.
        NetResponse response = request.execute();
        serve.join(5000);
        server.close();

        // A 201 status must count as success, not only 200.
        assertTrue(response.isSuccess());
        assertEquals(201, response.getCode());
        assertEquals("ok", response.getBody());
        assertEquals("yes", response.getHeaders().get("X-Test"));
        assertEquals("{\"event\":\"open\"}", received.get());
    }

    @Test
    public void anAsyncGetKeepsTheUrlsPort() throws Exception {
        final ServerSocket server = new ServerSocket(0);
        Thread serve = new Thread(() -> {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                // Only the header lines are drained; a GET carries no body to read.
                while (!in.readLine().isEmpty()) {
                }
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        });
        serve.start();
        final AtomicReference<Object> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        GetRequest request = new HttpClient.HttpClientBuilder().build().createConnectionHelper();
        request.setUrl("http://127.0.0.1:" + server.getLocalPort() + "/config");
        // Both callbacks store a result and release the latch, so a failure shows up as a wrong
        // value instead of a hang.
        request.enqueue(new DownloadListener2() {
            public void onResponse(BaseRequest r, NetResponse response) { result.set(response.getBody()); done.countDown(); }
            public void onFailure(BaseRequest r, IOException e) { result.set(e); done.countDown(); }
        });
        // The await result is not checked; if five seconds pass, result stays null and the
        // assertion below fails.
        done.await(5, TimeUnit.SECONDS);
        server.close();
        // Getting ok back means the request went to the port in the URL, where the only server
        // listens.
        assertEquals("ok", result.get());
    }

    @Test
    public void hostnameVerifierMatchesExactNamesOnly() {
        // Differing letter case is expected to match; a bare parent domain and an empty first name
        // are not.
        assertTrue(e.a.a("api.example.com", "API.example.com"));
        assertFalse(e.a.a("api.example.com", "example.com"));
        assertFalse(e.a.a("", "example.com"));
    }
}
