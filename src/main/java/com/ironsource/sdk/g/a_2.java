/*
 * Passes a response string to the superclass, then copies up to five values out of it into fields.
 */
package com.ironsource.sdk.g;

import com.beldetec.vpn.StringDecryptor;

public final class a_2 extends f {

    private static String e = StringDecryptor.decrypt("");
    private static String f = StringDecryptor.decrypt("");
    private static String g = StringDecryptor.decrypt("");
    private static String h = StringDecryptor.decrypt("");
    private static String i = StringDecryptor.decrypt("");

    private String j;
    public String b;
    public boolean c;
    private String k;
    private String l;
    public String a;

    public a_2(String response) {
        super(response);

        // Each field is set only when a(key) is true for its key; otherwise it stays null. c keeps
        // that result for key f, so callers can tell whether b was set.
        if (a(e)) {
            j = d(e);
        }

        c = a(f);
        if (c) {
            b = d(f);
        }

        if (a(g)) {
            k = d(g);
        }

        if (a(h)) {
            l = d(h);
        }

        if (a(i)) {
            a = d(i);
        }
    }

}
