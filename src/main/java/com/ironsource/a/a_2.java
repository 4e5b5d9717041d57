/*
 * Holds request settings copied from the nested builder: the target URL, a sending-enabled flag, a
 * request-method selector, the serializer, a debug-logging flag and header pairs.
 */
package com.ironsource.a;

import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;

public final class a_2
{
    String a;
    public boolean b;
    String c;
    d d;
    boolean e;
    ArrayList<Pair<String, String>> f;
    
    public a_2(final a_3 builder) {
        this.e = false;
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        if (builder.f != null) {
            // The header list is copied, so later edits to the builder's list do not reach this
            // object. If the builder's list is null, f stays null.
            this.f = new ArrayList<Pair<String, String>>(builder.f);
        }
    }
    
    public static final class a_3
    {
        String a;
        public boolean b;
        public String c;
        public d d;
        public boolean e;
        public ArrayList<Pair<String, String>> f;
        
        public a_3(String url) {
            this.a = "";
            this.b = false;
            this.c = StringDecryptor.decrypt("");
            this.e = false;
            this.f = new ArrayList<Pair<String, String>>();
            // A null or empty URL leaves a as "".
            if (url != null && !url.isEmpty()) {
                this.a = url;
            }
        }
    }
}
