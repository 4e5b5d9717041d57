package com.ironsource.mediationsdk.a;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.utils.o;

/**
 * singleton event tracker with its own set of event ids
 */

public final class h extends b_2 {

    private static h O;
    private String P = "";

    private h() {
        super();
        I = StringDecryptor.decrypt("");
        H_2 = 3;
        J = StringDecryptor.decrypt("");
    }

    public synchronized static h e() {
        if (O == null) {
            O = new h();
            O.c();
        }

        return O;
    }

    /**
     * register the event ids used by this tracker
     */
    @Override
    protected void l() {

        K.add(1000);
        K.add(1001);
        K.add(1002);
        K.add(1003);
        K.add(1200);
        K.add(1209);
        K.add(1210);
        K.add(1211);
        K.add(1212);
        K.add(1213);
        K.add(1220);
    }

    /**
     * name for event id 15 and the ids from 300 to 399, empty otherwise
     */
    @Override
    protected String o(int id) {
        if (id == 15 || (id >= 300 && id < 400)) {
            return P;
        } else {
            return "";
        }
    }

    @Override
    protected boolean n(c_2 event) {
        return event.a() == 305;
    }

    @Override
    protected boolean p(c_2 event) {
        int evendId = event.a();
        return evendId == 14 || evendId == 514 || evendId == 305
                || evendId == 1003 || evendId == 1005 || evendId == 1203
                || evendId == 1010 || evendId == 1301 || evendId == 1302;
    }

    // the priority depends on the delivery type of the event id
    @Override
    protected int r(c_2 event) {
        boolean deliveryMatches = b_2.q(event.a()) == b_2.a_2.b.g;
        int priority = o.a().b(deliveryMatches ? 0 : 1);
        return priority;
    }
}
