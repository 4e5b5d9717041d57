/*
 * Starts a local JDK HttpServer that answers every path with one fixed JSON body, then fetches
 * from it through two request objects built by s.a. The one built around an OkHttpClient is
 * expected to succeed and return that body. The one built from an empty RequestBuilder is expected
 * to report failure.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadTest {
    @Test
    public void okHttpGetReadsTheAnswerAndPlainPostFailsOnItsHiddenMethod() throws Exception {
        // Port 0 lets the operating system pick a free port; the URL below reads the chosen one
        // back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"ok\":1}".getBytes();
            // The length is declared before writing, so the full body must be written before the
            // stream closes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            OkHttpClient client = new OkHttpClient();
            s.b_2<String> get = s.a(() -> client).a(url);
            assertTrue(get.b());
            assertEquals("{\"ok\":1}", get.a());

            RequestBuilder body = RequestBuilder.create(null, null);
            s.b_2<String> post = s.a(body, null, true).a(url);
            assertFalse(post.b());
        } finally {
            server.stop(0);
        }
    }
}
