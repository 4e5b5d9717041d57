package com.ironsource.b;

import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;

/**
 * Sends a payload to a URL with one fixed header and reports the outcome to a callback together
 * with the events it covered. Only responses 200 or 204 count as success, and any exception during
 * the send leaves the status false.
 */
public final class b_2 implements Runnable
{
    private c_2 a;
    private ArrayList<com.ironsource.mediationsdk.a.c_2> d;
    private String b;
    private String c;
    
    public b_2(final c_2 callback, final String payload, final String url, final ArrayList<com.ironsource.mediationsdk.a.c_2> events) {
        this.a = callback;
        this.b = payload;
        this.c = url;
        this.d = events;
    }
    
    @Override
    public final void run() {
        boolean status = false;
        try {
            final ArrayList<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();
            headers.add(new Pair<String, String>(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
            final int responseCode = com.ironsource.d.b_2.a(this.c, this.b, headers).a;
            if (responseCode == 200 || responseCode == 204) {
                status = true;
            }
        }
        catch (Exception ex) {}
        // With a null callback the result is dropped. Otherwise it is always reported, even after
        // an exception.
        if (this.a != null) {
            this.a.a(this.d, status);
        }
    }
}
