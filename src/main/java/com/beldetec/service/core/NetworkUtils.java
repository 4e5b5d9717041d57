/*
 * Three independent helpers that read device state: a checksum of the installed package file, a
 * local IPv4 address, and whether a network is connected; none keeps state between calls.
 */
package com.beldetec.service.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.zip.CRC32;

public class NetworkUtils {

    /** CRC32 of the installed APK, or 0 when it can't be read. */
    public static long getApkCrc(Context context) {
        CRC32 crc = new CRC32();
        // Streams the file in 8 KB pieces, so the whole APK is not held in memory.
        try (InputStream in = new FileInputStream(context.getPackageCodePath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                crc.update(buffer, 0, n);
            }
        } catch (IOException e) {
            // Any read error returns 0 instead of a partial checksum.
            return 0;
        }
        return crc.getValue();
    }

    /** The first IPv4 address of an interface that is up and not loopback, or "" if none. */
    public static String getLocalIpAddress() {
        try {
            // Interfaces are taken in the order the system lists them, so with both Wi-Fi and
            // mobile data up the result is whichever comes first.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
