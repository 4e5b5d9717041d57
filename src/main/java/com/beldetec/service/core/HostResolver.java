/*
 * Runs one SSH-backed SOCKS5 proxy on the loopback interface. run() connects with the static
 * settings, starts TunnelVpnService pointed at the local proxy port, then blocks accepting
 * clients, each served on its own thread through a direct-tcpip channel of the shared session.
 * stop() and reconnect() close the socket and session, which ends the accept loop; every state
 * change goes to Logger2.
 */
package com.beldetec.service.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.beldetec.service.logger.ConnectionStatus;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.service.tunnel.vpn.TunnelVpnController;
import com.beldetec.service.tunnel.vpn.TunnelVpnService;
import com.beldetec.service.tunnel.vpn.TunnelVpnSettings;
import com.beldetec.vpn.R;
import com.jcraft.jsch.ChannelDirectTCPIP;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The tunnel session: an SSH connection to the server in the settings and a local SOCKS5 proxy
 * whose connections go out through it (dynamic port forwarding).
 */
public class HostResolver implements Runnable {

    public interface StopListener {
        void onStop();
    }

    private static final int TIMEOUT_MS = 15000;

    /**
     * Shared with AppInitializer; each new instance replaces it with a fresh store built from its
     * own context.
     */
    public static PreferenceStore settings;
    public static boolean quietMode = false;
    public static boolean logsDisabled = false;

    private final Handler handler;
    private final Context context;
    private StopListener stopListener;
    private volatile boolean stopped;
    private Session session;
    private ServerSocket proxySocket;

    public HostResolver(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
        settings = new PreferenceStore(context);
    }

    public void setStopListener(StopListener listener) {
        this.stopListener = listener;
    }

    @Override
    public void run() {
        if (connect()) {
            acceptConnections(proxySocket);
        }
    }

    /**
     * Synchronized with close(), so the session and socket are not torn down while they are being
     * set up.
     */
    private synchronized boolean connect() {
        Logger2.updateState(Logger2.STATE_CONNECTING, settings.getServerHost(), R.string.state_connecting,
                ConnectionStatus.CONNECTING);
        try {
            JSch jsch = new JSch();
            jsch.setKnownHosts(new ByteArrayInputStream(settings.getKnownHosts().getBytes(StandardCharsets.UTF_8)));
            session = jsch.getSession(settings.getUser(), settings.getServerHost(), settings.getServerPort());
            session.setPassword(settings.getPassword());
            // With strict checking, a server key not found in the known-hosts text from the
            // settings makes connect fail, which ends in STATE_FAILED.
            session.setConfig("StrictHostKeyChecking", "yes");
            session.connect(TIMEOUT_MS);
            proxySocket = new ServerSocket(settings.getLocalPort(), 50, InetAddress.getByName("127.0.0.1"));
        } catch (JSchException | IOException e) {
            // A message containing "Auth fail" is reported as AUTH_FAILED, anything else,
            // including a null message, as FAILED; the partly opened session and socket are then
            // closed.
            boolean authFailed = e.getMessage() != null && e.getMessage().contains("Auth fail");
            Logger2.updateState(authFailed ? Logger2.STATE_AUTH_FAILED : Logger2.STATE_FAILED, String.valueOf(e.getMessage()),
                    authFailed ? R.string.state_auth_failed : R.string.state_failed, ConnectionStatus.NOT_CONNECTED);
            close();
            notifyStop();
            return false;
        }
        Logger2.updateState(Logger2.STATE_CONNECTED, "127.0.0.1:" + proxySocket.getLocalPort(), R.string.state_connected,
                ConnectionStatus.CONNECTED);
        // The socket is already bound here, so connections the VPN makes before the accept loop
        // starts wait in its backlog.
        startVpn(proxySocket.getLocalPort());
        return true;
    }

    private void startVpn(int proxyPort) {
        TunnelVpnSettings vpnSettings = new TunnelVpnSettings();
        vpnSettings.localIpAddress = "127.0.0.1:" + proxyPort;
        vpnSettings.domains = new String[]{settings.getServerHost()};
        context.startService(new Intent(context, TunnelVpnService.class)
                .putExtra(TunnelVpnController.EXTRA_SETTINGS, vpnSettings));
    }

    private void acceptConnections(ServerSocket server) {
        while (!stopped && !server.isClosed()) {
            try {
                // Each client gets its own thread, so a slow transfer does not hold up accepting
                // the next one.
                final Socket client = server.accept();
                new Thread(new Runnable() {
                    public void run() {
                        forward(client);
                    }
                }).start();
            } catch (IOException e) {
                // accept() throws once close() has closed the socket, which is how stop() and
                // reconnect() end this loop.
                break;
            }
        }
    }

    // One SOCKS5 CONNECT (no authentication), carried by an SSH direct-tcpip channel.
    private void forward(Socket client) {
        ChannelDirectTCPIP channel = null;
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            // The greeting must start with version 5; anything else is dropped without a reply.
            if (in.readUnsignedByte() != 5) {
                client.close();
                return;
            }
            // The next byte counts the offered auth methods; they are skipped and "no
            // authentication" (5, 0) is chosen every time.
            in.skipBytes(in.readUnsignedByte());
            out.write(new byte[]{5, 0});
            in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            String host;
            int type = in.readUnsignedByte();
            // Type 3 is a length-prefixed host name, type 4 a 16-byte IPv6 address, and any other
            // type is read as 4-byte IPv4. For bytes 05 01 00 03 0B "example.com" 01 BB this gives
            // host example.com and port 443.
            if (type == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, "US-ASCII");
            } else {
                byte[] address = new byte[type == 4 ? 16 : 4];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            }
            int port = in.readUnsignedShort();
            // Only CONNECT (1) is carried; other commands get reply code 7, command not supported,
            // with an all-zero IPv4 bind address.
            if (command != 1) {
                out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                client.close();
                return;
            }
            channel = (ChannelDirectTCPIP) session.openChannel("direct-tcpip");
            channel.setHost(host);
            channel.setPort(port);
            InputStream fromServer = channel.getInputStream();
            // The client's stream feeds the channel, so client-to-server bytes are copied by the
            // SSH library while this thread copies the other direction below.
            channel.setInputStream(in);
            channel.connect(TIMEOUT_MS);
            out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            byte[] buffer = new byte[8192];
            // Ends when the server side closes the channel; the finally block then tears down both
            // ends.
            for (int n; (n = fromServer.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | JSchException e) {
            if (!logsDisabled) {
                Logger2.logError("SOCKS", e);
            }
        } finally {
            if (channel != null) {
                channel.disconnect();
            }
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Runs on the caller's thread. The old accept loop ends on its closed socket, and on success a
     * new thread serves the new one; connect() also starts the VPN service again.
     */
    public void reconnect() {
        Logger2.updateState(Logger2.STATE_RECONNECTING, "", R.string.state_reconnecting, ConnectionStatus.CONNECTING);
        close();
        if (connect()) {
            // Captured now so the new thread keeps this socket even if a later reconnect replaces
            // the field.
            final ServerSocket server = proxySocket;
            new Thread(new Runnable() {
                public void run() {
                    acceptConnections(server);
                }
            }).start();
        }
    }

    public void stop() {
        // Set first, so accept loops stop taking clients before the socket closes.
        stopped = true;
        Logger2.updateState(Logger2.STATE_STOPPING, "", R.string.state_stopping, ConnectionStatus.NOT_CONNECTED);
        close();
        Logger2.updateState(Logger2.STATE_DISCONNECTED, "", R.string.state_disconnected, ConnectionStatus.NOT_CONNECTED);
        notifyStop();
    }

    private synchronized void close() {
        try {
            if (proxySocket != null) {
                proxySocket.close();
            }
        } catch (IOException ignored) {
        }
        if (session != null) {
            session.disconnect();
        }
    }

    private void notifyStop() {
        if (stopListener != null) {
            // Posted so onStop runs on the handler's thread, not on the connecting or stopping
            // thread; without a listener nothing is posted.
            handler.post(new Runnable() {
                public void run() {
                    stopListener.onStop();
                }
            });
        }
    }
}
