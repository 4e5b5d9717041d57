/*
 * Runs a UDP relay on its own thread. It binds a socket at listenAddress:listenPort and reads each
 * query, then passes it to resolve, which tries the upstream servers in order, and sends the first
 * answer back to the query's sender. Queries are handled one at a time. interrupt closes the bound
 * socket so that a blocked receive fails and the loop ends, and the listener hears onStart once
 * the socket is bound and onStop when run ends.
 */
package com.beldetec.service.tunnel.vpn;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Relays DNS queries that reach a local UDP port to the configured DNS servers.
 */
public class DnsForwarder extends Thread {

    public interface DnsForwarderListener {
        void onStart();

        void onStop();
    }

    /**
     * This is the wait for each server. A query whose servers all stay silent holds the loop for
     * 5000 ms per server, e.g. 10 s with two servers.
     */
    private static final int TIMEOUT_MS = 5000;

    private final Context context;
    private final String[] dnsServers;
    private final int dnsPort;
    private final String listenAddress;
    private final int listenPort;
    private DnsForwarderListener listener;
    private DatagramSocket socket;

    public DnsForwarder(Context context, String[] dnsServers, int dnsPort, String listenAddress, int listenPort) {
        this.context = context;
        this.dnsServers = dnsServers;
        this.dnsPort = dnsPort;
        this.listenAddress = listenAddress;
        this.listenPort = listenPort;
    }

    public void setListener(DnsForwarderListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try (DatagramSocket local = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(listenAddress), listenPort))) {
            // Kept so that interrupt can close the socket from another thread.
            socket = local;
            if (listener != null) {
                listener.onStart();
            }
            // One buffer is reused for every query, and resolve forwards only query.getLength()
            // bytes, so leftover bytes from a longer earlier query are not sent.
            byte[] buffer = new byte[4096];
            while (!isInterrupted()) {
                DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                local.receive(query);
                DatagramPacket answer = resolve(query);
                if (answer != null) {
                    // The answer goes back to the address and port the query came from.
                    answer.setSocketAddress(query.getSocketAddress());
                    local.send(answer);
                }
            }
        } catch (IOException ignored) {
        } finally {
            // This also runs when binding fails, so a listener can get onStop without ever getting
            // onStart.
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    private DatagramPacket resolve(DatagramPacket query) {
        for (String server : dnsServers) {
            // Each server gets a fresh ephemeral socket. A timeout or send error moves on to the
            // next server; when none answers, null is returned and the query is dropped.
            try (DatagramSocket upstream = new DatagramSocket()) {
                upstream.setSoTimeout(TIMEOUT_MS);
                upstream.send(new DatagramPacket(query.getData(), query.getLength(),
                        new InetSocketAddress(InetAddress.getByName(server), dnsPort)));
                byte[] buffer = new byte[4096];
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                upstream.receive(answer);
                return answer;
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (socket != null) {
            // Closing the socket makes a receive blocked in run throw, which ends the loop; the
            // interrupt flag alone would not unblock it.
            socket.close();
        }
    }
}
