/*
 * Keeps one lazily created tracker that sets three inherited settings, registers 22 event ids in K
 * and answers the per-event questions that the base class asks through n, o, p and r.
 */
package com.ironsource.mediationsdk.a;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.utils.o;

/**
 * singleton event tracker with its own set of event ids
 */

public final class d extends b_2 {

    private static d O;
    private String P = "";

    private d() {
        I = StringDecryptor.decrypt("");
        H_2 = 2;
        J = StringDecryptor.decrypt("");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and c() runs on it
     * before any caller receives it.
     */
    public synchronized static d e() {
        if (O == null) {
            O = new d();
            O.c();
        }

        return O;
    }

    /**
     * register the event ids used by this tracker
     */
    @Override
    protected void l() {
        K.add(2001);
        K.add(2002);
        K.add(2003);
        K.add(2004);
        K.add(2200);
        K.add(2213);
        K.add(2211);
        K.add(2212);
        K.add(3001);
        K.add(3111);
        K.add(3011);
        K.add(3201);
        K.add(3116);
        K.add(3002);
        K.add(3012);
        K.add(3005);
        K.add(3300);
        K.add(3015);
        K.add(3301);
        K.add(3007);
        K.add(3017);
        K.add(3009);
    }

    @Override
    protected String o(int id) {
        // P is only ever set to the empty string here, so every id gets an empty name.
        return P;
    }

    @Override
    protected boolean n(c_2 event) {
        return false;
    }

    @Override
    protected boolean p(c_2 event) {
        // For example 2004 yields true while 2001, also registered in l(), yields false.
        int evendId = event.a();
        return evendId == 2204 || evendId == 2004 || evendId == 2005 || evendId == 2301
                || evendId == 2300 || evendId == 3009;
    }

    // the priority depends on the delivery type of the event id
    @Override
    protected int r(c_2 event) {
        boolean deliveryMatches = b_2.q(event.a()) == b_2.a_2.e.g;
        // Asks o for the value tied to 3 when the id's delivery type equals the e constant,
        // otherwise for the one tied to 2.
        int priority = o.a().b(deliveryMatches ? 3 : 2);
        return priority;
    }
}
