/*
 * Static network helpers for the tunnel. They check IPv4 and IPv6 text, search for a free local
 * TCP port, and choose a private /30 network for the tun interface that no device interface
 * already uses. selectTunnelAddress asks isInUse about each candidate prefix in a fixed order.
 */
package com.beldetec.service.tunnel.vpn;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Collections;
import java.util.regex.Pattern;

public class NetUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    /**
     * Any run of hex digits, colons and dots that holds at least one colon passes, e.g. "fe80::1".
     */
    private static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");

    /** The tun interface's address, its router's address and their /30 network. */
    public static class TunnelAddress {
        public final String network;
        public final String address;
        public final String routerAddress;
        /**
         * A /30 holds four addresses, .0 to .3; .0 is the network, and .1 and .2 are used here.
         */
        public final int prefixLength = 30;

        TunnelAddress(String prefix) {
            network = prefix + ".0";
            address = prefix + ".1";
            routerAddress = prefix + ".2";
        }
    }

    public static boolean isIpv4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    public static boolean isIpv6Address(String address) {
        return address != null && IPV6.matcher(address).matches();
    }

    /** The first free local port from start on, trying count ports; -1 if none is free. */
    public static int pickPort(int start, int count) {
        for (int port = start; port < start + count; port++) {
            // A successful bind shows the port was free at that moment, and the socket closes
            // right away. E.g. start 1080 with count 10 tries 1080 through 1089.
            try (ServerSocket socket = new ServerSocket(port)) {
                return port;
            } catch (IOException ignored) {
            }
        }
        return -1;
    }

    /** A private /30 network that no interface of the device uses yet. */
    public static TunnelAddress selectTunnelAddress() {
        String[] prefixes = {"10.0.0", "172.16.0", "192.168.0", "169.254.1"};
        for (String prefix : prefixes) {
            if (!isInUse(prefix)) {
                return new TunnelAddress(prefix);
            }
        }
        // When all four prefixes are in use, the first one is returned anyway.
        return new TunnelAddress(prefixes[0]);
    }

    private static boolean isInUse(String prefix) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.getHostAddress().startsWith(prefix + ".")) {
                        return true;
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return false;
    }
}
