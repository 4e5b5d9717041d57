// Stand-in for AdColony internal message (not served): a named message with its JSON body.
package com.adcolony.sdk;

class h0 {
    final String a;
    final f1 b;

    h0(String type, f1 body) {
        this.a = type;
        this.b = body;
    }
}
