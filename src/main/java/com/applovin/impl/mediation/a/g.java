/*
 * Describes the result of one mediation attempt: the h parameters, the network's two identifying
 * strings, and either an ad unit id or an error message. Callers build it only through the static
 * factories, which require the parameters to be non-null, and they may pass it on through the a_2
 * callback.
 */
package com.applovin.impl.mediation.a;

import com.beldetec.vpn.StringDecryptor;

public class g {
    private final String d;
    private final String e;
    private final h a;
    private final String b;
    private final String c;

    /**
     * Callback that delivers a finished result.
     */
    public interface a_2 {
        void a(g result);
    }

    /**
     * When no network is given, both network fields stay null.
     */
    private g(h parameters, com.applovin.impl.mediation.g network, String adUnitId, String errorMessage) {
        String str;
        this.a = parameters;
        this.d = adUnitId;
        this.e = errorMessage;
        if (network != null) {
            this.b = network.h();
            str = network.i();
        } else {
            this.b = null;
            str = null;
        }
        this.c = str;
    }

    /**
     * Success form: needs both parameters and network, and leaves the error message null.
     */
    public static g a(h parameters, com.applovin.impl.mediation.g network, String adUnitId) {
        if (parameters == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (network != null) {
            return new g(parameters, network, adUnitId, null);
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    public static g a(h parameters, String errorMessage) {
        return b(parameters, null, errorMessage);
    }

    /**
     * Failure form: the network may be null, and the ad unit id is always null.
     */
    public static g b(h parameters, com.applovin.impl.mediation.g network, String errorMessage) {
        if (parameters != null) {
            return new g(parameters, network, null, errorMessage);
        }
        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }

    public h a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    public String c() {
        return this.c;
    }

    public String d() {
        return this.d;
    }

    public String e() {
        return this.e;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.a);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.b);
        char quote = '\'';
        sb.append(quote);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.c);
        sb.append(quote);
        sb.append(StringDecryptor.decrypt(""));
        String str = this.d;
        // Only the length of the ad unit id is printed, or 0 when it is null, never its text.
        sb.append(str != null ? str.length() : 0);
        sb.append(quote);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.e);
        sb.append('}');
        return sb.toString();
    }
}
