/*
 * Records whether an operation succeeded, with its error, and provides static helpers that name
 * the device's current network. On API 23 and later, a(Context) takes the active network from
 * b(Context) and classifies it by transport through NetworkCapabilities. Older versions, and cases
 * the capabilities cannot settle, fall back to d(Context), which takes a name from a_2$1.a and
 * substitutes a decrypted default when that is empty. a(Context, Network) collects capability text
 * and link bandwidths into a JSON object, together with the boolean from c(Context). Instance
 * state starts as success and changes only through a(IronSourceError).
 */
package com.ironsource.d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.a_2$1;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    // success flag
    private boolean a = true;
    // error set on failure
    private IronSourceError b = null;

    /**
     * Marks the result failed and stores the error; no member here sets the flag back to true, so
     * a failed instance stays failed.
     */
    public void a(IronSourceError error) {
        this.a = false;
        this.b = error;
    }

    public boolean a() {
        return a;
    }

    public IronSourceError b() {
        return b;
    }

    @Override
    public String toString() {
        StringBuilder details;
        // On success the text is a decrypted prefix plus the flag; on failure a second decrypted
        // separator and the error are appended as well.
        if (a()) {
            details = new StringBuilder(StringDecryptor.decrypt(""));
            details.append(a);
        } else {
            details = new StringBuilder(StringDecryptor.decrypt(""));
            details.append(a)
                    .append(StringDecryptor.decrypt(""))
                    .append(b);
        }
        return details.toString();
    }

    /**
     * Returns the network type name of the active network.
     */
    public static String a(Context context) {
        // getActiveNetwork needs API 23, so older devices go straight to the fallback name instead
        // of receiving a null network from b(Context).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return a(b(context), context);
        } else {
            return d(context);
        }
    }


    /**
     * Returns the network type name for the given network.
     */
    @SuppressLint("MissingPermission")
    public static String a(Network currentNetwork, Context context) {
        // A null context yields a decrypted default name without touching any system service.
        if (context == null) {
            return StringDecryptor.decrypt("");
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        String networkTypeName = StringDecryptor.decrypt("");

        // A null network, for example when there is no active connection, returns the default name
        // rather than the d(Context) fallback.
        if ((currentNetwork == null) || (cm == null)) {
            return networkTypeName;
        }

        try {

            // Always true when called from a(Context), which requires API 23; the else branch
            // serves direct callers on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                NetworkCapabilities nc = cm.getNetworkCapabilities(currentNetwork);
                // Capabilities can be null for a network that has already disconnected, so the
                // fallback name is used instead.
                if (nc == null) {
                    return d(context);
                }

                // Wi-Fi is tested before cellular, so a network reporting both transports gets the
                // Wi-Fi name.
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkTypeName = StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkTypeName = StringDecryptor.decrypt("");
                } else {
                    networkTypeName = d(context);
                }
            } else {
                networkTypeName = d(context);
            }

        } catch (Exception e) {
            // An exception leaves networkTypeName at the last value assigned, usually the default
            // from above.
            e.printStackTrace();
        }

        return networkTypeName;
    }

    /**
     * Collects capability details of the given network.
     */
    @SuppressLint("MissingPermission")
    public static JSONObject a(Context context, Network currentNetwork) {
        // An empty object, never null, is returned for a null context, for API levels below 23,
        // for a null network, for a missing manager or for null capabilities.
        JSONObject networkDetails = new JSONObject();

        if (context == null) {
            return networkDetails;
        }

        try {

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (currentNetwork != null)) {

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(""));
                if (cm == null) return networkDetails;

                NetworkCapabilities nc = cm.getNetworkCapabilities(currentNetwork);
                if (nc != null) {
                    networkDetails.put(StringDecryptor.decrypt(""), nc.toString());

                    //below only reached if VERSION >= M
                    networkDetails.put(StringDecryptor.decrypt(""), nc.getLinkDownstreamBandwidthKbps());
                    networkDetails.put(StringDecryptor.decrypt(""), nc.getLinkUpstreamBandwidthKbps());
                    // c(Context) checks the active network, not currentNetwork, so this flag can
                    // describe a different network from the other entries.
                    networkDetails.put(StringDecryptor.decrypt(""), c(context));
                }
            }
        } catch (JSONException e) {
            // Only JSONException from put is caught here; entries added before the failure remain
            // in the returned object.
            e.printStackTrace();
        }

        return networkDetails;
    }


    @SuppressLint("MissingPermission")
    public static Network b(Context context) {
        // Returns null for a null context, below API 23, for a missing ConnectivityManager, or
        // when getActiveNetwork throws, for example a SecurityException without network-state
        // permission.
        if (context == null) return null;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(""));

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (cm != null)) {
            try {
                return cm.getActiveNetwork();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the transport type name of the given network, or an empty string.
     */
    @SuppressLint("MissingPermission")
    private static String c(Context context, Network currentNetwork) {
        // A plain empty literal is the unknown result, returned for old API levels, null inputs,
        // null capabilities, an unmatched transport or an exception.
        String transportType = "";

        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (currentNetwork == null) || (context == null)) {
            return transportType;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (cm == null) return transportType;

            NetworkCapabilities nc = cm.getNetworkCapabilities(currentNetwork);

            if (nc != null) {

                // A network reporting several transports gets the name of the earliest match in
                // this order: Wi-Fi, cellular, VPN, Ethernet, Wi-Fi Aware, LoWPAN, Bluetooth.
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                    return StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                    return StringDecryptor.decrypt("");
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    return StringDecryptor.decrypt("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return transportType;
    }

    /**
     * Checks the transport type of the active network.
     */
    public static boolean c(Context context) {
        // The helper never returns null, so equals is safe to call; the result is true only when
        // the active network's transport name equals this one decrypted name.
        return c(context, b(context)).equals(StringDecryptor.decrypt(""));
    }

    private static String d(Context context) {
        String networkTypeName = a_2$1.a(context);

        if (TextUtils.isEmpty(networkTypeName)) {
            // A null or empty name from a_2$1.a is replaced by a decrypted default.
            networkTypeName = StringDecryptor.decrypt("");
        }

        return networkTypeName;
    }
}
