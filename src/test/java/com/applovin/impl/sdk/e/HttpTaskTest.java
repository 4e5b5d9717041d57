/*
 * Exercises the SDK's HTTP task `t` against an in-process HTTP server on a loopback port. The
 * server records each request as "METHOD URI body" in `seen` and answers `{"ok":1}` with status
 * 200, or an empty 500 for the path /fail. Each task built by `task` reports into `answers`: the
 * error callback appends the code, and the success callback appends the status and body. Both
 * lists are compared as strings, so their order and exact spacing matter. `await` covers runs
 * whose callbacks arrive on another thread.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinPostbackListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpTaskTest {
    /**
     * Copy-on-write lists, because the server's handler thread and the task threads append while
     * the test thread reads.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the default; the server
        // is rebuilt for each test, so `seen` starts empty.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // With an empty body the entry keeps a trailing space, e.g. "GET /ad ", which is why
            // the expected strings end in a space.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            byte[] answer = (fail ? "" : "{\"ok\":1}").getBytes();
            // HttpServer takes -1 to mean no body, while 0 would mean a chunked body of unknown
            // length, so the empty 500 answer sends -1.
            exchange.sendResponseHeaders(fail ? 500 : 200, answer.length > 0 ? answer.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The base URL carries the port actually bound, so tests never depend on a fixed port.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Assembles a request from the arguments in this order: URL, backup URL, method, body, an
     * empty JSONObject passed as Object, and the retry count.
     */
    private t<JSONObject> task(n sdk, String url, String backup, String method, JSONObject body, int retries) {
        com.applovin.impl.sdk.network.c_2<JSONObject> request = com.applovin.impl.sdk.network.c_2.<JSONObject>a(sdk)
                .a(url).c(backup).b(method).a(body)
                .a((Object) new JSONObject())
                .a(retries)
                .a();
        // The three-argument override records only the error code, and the two-argument override
        // records "status response", so each run adds exactly one entry per callback it receives.
        return new t<JSONObject>(request, sdk) {
            @Override
            public void a(int errorCode, String message, JSONObject response) {
                answers.add(String.valueOf(errorCode));
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                answers.add(statusCode + " " + response);
            }
        };
    }

    /**
     * Polls every 10 ms for at most 5 s and returns quietly on timeout, leaving the following
     * assertion to show what did or did not arrive.
     */
    private void await(int count) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (answers.size() < count && System.currentTimeMillis() < until) Thread.sleep(10);
    }

    @Test
    public void requestsReachTheServerAndItsAnswersComeBack() throws Exception {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        // the SDK is not initialised yet
        task(sdk, base + "/ad", null, "GET", null, 3).run();

        // This test never awaits, so the final assertion relies on every run below delivering its
        // callback before `run()` returns.
        sdk.a(true);
        // a URL shorter than 4 characters is refused
        task(sdk, "x", null, "GET", null, 3).run();
        // The same GET that was refused before the SDK call now reaches the server and yields "200
        // {"ok":1}".
        task(sdk, base + "/ad", null, "GET", null, 3).run();
        task(sdk, base + "/ad", null, "POST", new JSONObject().put("a", 1), 3).run();
        // nothing listens: "no connection" (-1009) is not retried and goes to the task
        int closed;
        // Try-with-resources closes the socket at once, leaving a port number that was just bound
        // and now has no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        task(sdk, "http://127.0.0.1:" + closed + "/ad", null, "GET", null, 3).run();

        // One entry per run, in call order: -22 for the first run, -900 for the short URL, two
        // successes, then -1009.
        assertEquals("[-22, -900, 200 {\"ok\":1}, 200 {\"ok\":1}, -1009]", answers.toString());
        // Only the two successful requests reach the server; the refused URL and the closed port
        // leave no trace here.
        assertEquals("[GET /ad , POST /ad {\"a\":1}]", seen.toString());
    }

    @Test
    public void aServerErrorIsRetriedThenTheBackupUrlIsTried() throws Exception {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        sdk.a(true);

        // With a retry count of 2 the primary URL is requested twice, and only then is the backup
        // tried once.
        task(sdk, base + "/fail", base + "/ad", "GET", null, 2).run();
        // Awaited, because the retried attempts finish after `run()` has returned.
        await(1);

        assertEquals("[GET /fail , GET /fail , GET /ad ]", seen.toString());
        // The two 500 answers produce no error callback; only the backup's success is reported.
        assertEquals("[200 {\"ok\":1}]", answers.toString());
    }

    @Test
    public void aPostbackReachesTheServerButNotWithItsHiddenMethod() throws Exception {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        sdk.a(true);
        // Cutting off `base` keeps the recorded URL independent of the server's port.
        AppLovinPostbackListener listener = new AppLovinPostbackListener() {
            @Override
            public void onPostbackSuccess(String url) {
                answers.add("success " + url.substring(base.length()));
            }

            @Override
            public void onPostbackFailure(String url, int errorCode) {
                answers.add("failure " + errorCode);
            }
        };

        // Built with an explicit "GET", this postback reaches the server and triggers
        // `onPostbackSuccess`.
        new f((com.applovin.impl.sdk.network.i) com.applovin.impl.sdk.network.h.o().c(base + "/postback?x=1")
                .b("GET").a(), com.applovin.impl.sdk.e.n.a_2.i, sdk, listener).run();
        await(1);
        // as the first commit builds a postback, its method is a hidden (empty) string: no request is made
        new f(com.applovin.impl.sdk.network.h.o().c(base + "/postback?x=2").a(false).a(),
                com.applovin.impl.sdk.e.n.a_2.i, sdk, listener).run();
        await(2);

        // The second postback fails with code -1, and `seen` shows that only the first one
        // arrived.
        assertEquals("[success /postback?x=1, failure -1]", answers.toString());
        assertEquals("[GET /postback?x=1 ]", seen.toString());
    }
}
