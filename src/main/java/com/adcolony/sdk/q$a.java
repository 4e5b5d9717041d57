package com.adcolony.sdk;

import com.beldetec.vpn.StringDecryptor;

class q$a implements j0 {

    q$a(q outer) {
    }

    @Override
    public void a(h0 message) {
        if (!z0.a(new q$a$a(this, message))) {
            new e0.a_2().a(StringDecryptor.decrypt(""))
                    .a(e0.i);
            AdColony.disable();
        }
    }
}
