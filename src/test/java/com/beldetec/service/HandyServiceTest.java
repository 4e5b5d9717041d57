/*
 * Runs `handyService` end to end against an Apache SSHD server and an HTTP server, both on
 * loopback. SSHD accepts only the user "tunnel" with password "secret" and allows any forwarding.
 * Its host key is turned into a known-hosts line, so the service is pinned to exactly this server.
 * `startService` writes the connection settings to the default preferences, creates the service,
 * injects two system services by reflection and sends a start command. Progress is read from the
 * static `Logger2` state, which `awaitState` polls while idling the main looper. The tests cover a
 * SOCKS proxy that fetches a page through the tunnel and closes on stop, a wrong password, a host
 * key mismatch, and a notification whose content intent comes from `updateState`.
 */
package com.beldetec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.beldetec.service.logger.ConnectionStatus;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceKeys;
import com.sun.net.httpserver.HttpServer;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

// handyApp refuses to start (its integrity check holds no key), so the service runs in a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandyServiceTest {

    private SshServer sshd;
    private HttpServer web;
    /**
     * Set by `startService` and cleared by each test that has already stopped or abandoned the
     * tunnel, so `stopServers` stops it at most once.
     */
    private ServiceController<handyService> controller;
    /**
     * A port found free before the service starts; the service opens its SOCKS proxy there.
     */
    private int proxyPort;
    private String knownHosts;

    @Before
    public void startServers() throws Exception {
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> "tunnel".equals(user) && "secret".equals(password));
        // Without a forwarding filter that allows it, SSHD refuses the channels a SOCKS proxy
        // opens for each connection.
        sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        sshd.start();
        // `loadKeys(null)` needs no session, and the first key pair's public half becomes the one
        // trusted host entry.
        knownHosts = knownHostsLine(sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            byte[] body = "through the tunnel".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // The body length is sent in advance, so the client reads exactly this text and the
            // exchange is then closed.
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        // The socket is closed at once, so the port is unbound again when the service tries to
        // listen on it.
        try (ServerSocket free = new ServerSocket(0)) {
            proxyPort = free.getLocalPort();
        }
    }

    @After
    public void stopServers() throws Exception {
        // Tests that already stopped the tunnel set `controller` to null so it is not stopped
        // twice.
        if (controller != null) {
            controller.get().stopTunnel();
        }
        web.stop(0);
        // `stop(true)` stops SSHD immediately rather than waiting for open sessions to end.
        sshd.stop(true);
    }

    private void startService(String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // `commit()` writes synchronously, so the settings are in place before the service is
        // created.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PreferenceKeys.KEY_SERVER_HOST, "127.0.0.1")
                .putString(PreferenceKeys.KEY_SERVER_PORT, String.valueOf(sshd.getPort()))
                .putString(PreferenceKeys.KEY_USER, "tunnel")
                .putString(PreferenceKeys.KEY_PASSWORD, password)
                .putString(PreferenceKeys.KEY_KNOWN_HOSTS, knownHosts)
                .putString(PreferenceKeys.KEY_LOCAL_PORT, String.valueOf(proxyPort))
                .commit();
        // Only `create()` here: the fields are set after `onCreate` and before the start command,
        // which is when the state changes seen by the tests begin.
        controller = Robolectric.buildService(handyService.class).create();
        // The service looks its system services up under hidden names; hand it the real ones.
        set("connectivityManager", context.getSystemService(Context.CONNECTIVITY_SERVICE));
        set("notificationManager", context.getSystemService(Context.NOTIFICATION_SERVICE));
        controller.withIntent(new Intent(context, handyService.class)).startCommand(0, 1);
    }

    private String knownHostsLine(PublicKey key) {
        return "[127.0.0.1]:" + sshd.getPort() + " " + PublicKeyEntry.toString(key);
    }

    private void set(String field, Object value) throws Exception {
        // `getDeclaredField` searches only `handyService` itself, not its superclasses.
        Field f = handyService.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(controller.get(), value);
    }

    private void awaitState(String state) throws InterruptedException {
        // Up to 200 rounds of 100 ms, about 20 s; idling the main looper runs the state updates
        // the service posts there.
        for (int i = 0; i < 200 && !state.equals(Logger2.getLastState()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Repeats the check so a timeout fails with the last state actually reached.
        assertEquals(state, Logger2.getLastState());
    }

    private String readThroughProxy() throws Exception {
        // Java's built-in SOCKS support sends the page request through the service's local proxy.
        Proxy socks = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", proxyPort));
        URL page = new URL("http://127.0.0.1:" + web.getAddress().getPort() + "/");
        try (InputStream in = page.openConnection(socks).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void opensSocksProxyThroughSshAndStopEndsIt() throws Exception {
        startService("secret");
        awaitState(Logger2.STATE_CONNECTED);
        assertTrue(Logger2.isConnected());
        // The page text can arrive only if the proxy forwarded the request over SSH to the web
        // server.
        assertEquals("through the tunnel", readThroughProxy());

        controller.get().stopTunnel();
        awaitState(Logger2.STATE_DISCONNECTED);
        controller = null;
        assertFalse(Logger2.isConnected());
        // Only `ConnectException` is caught: if the connection succeeds, the `AssertionError`
        // escapes and fails the test.
        try (Socket ignored = new Socket("127.0.0.1", proxyPort)) {
            throw new AssertionError("the proxy still listens");
        } catch (java.net.ConnectException expected) {
        }
    }

    @Test
    public void wrongPasswordReportsAuthenticationFailure() throws Exception {
        startService("wrong");
        awaitState(Logger2.STATE_AUTH_FAILED);
        assertFalse(Logger2.isConnected());
        controller = null;
    }

    @Test
    public void serverWithAnotherHostKeyIsRefused() throws Exception {
        // A freshly generated key differs from the server's, so the pinned entry does not match
        // and the connection is refused.
        knownHosts = knownHostsLine(new SimpleGeneratorHostKeyProvider().loadKeys(null).iterator().next().getPublic());
        startService("secret");
        awaitState(Logger2.STATE_FAILED);
        assertFalse(Logger2.isConnected());
        controller = null;
    }

    @Test
    public void actionRequiredNotificationOpensTheGivenIntent() throws Exception {
        startService("secret");
        awaitState(Logger2.STATE_CONNECTED);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(context, Application.class).setAction("act");
        // Called directly with `ACTION_REQUIRED` and an intent, so the notification should carry
        // that intent.
        controller.get().updateState(Logger2.STATE_CONNECTED, "", 0, ConnectionStatus.ACTION_REQUIRED, launch);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted to Robolectric's notification manager.
        PendingIntent shown = shadowOf(manager).getAllNotifications().get(0).contentIntent;
        // The saved intent inside the PendingIntent is the one passed in, identified by its action
        // "act".
        assertEquals("act", shadowOf(shown).getSavedIntent().getAction());
    }
}
