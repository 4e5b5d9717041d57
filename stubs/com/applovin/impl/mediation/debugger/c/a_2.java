// Stand-in for AppLovin MAX internal debugger details task a_2 (not served): asks the server for the debugger data
// through the connection manager; the endpoint's base URL setting is empty, so the listener gets the error.
package com.applovin.impl.mediation.debugger.c;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.network.b_2;

import org.json.JSONObject;

public class a_2 extends com.applovin.impl.sdk.e.a_2 {
    private final b_2.c_2<JSONObject> listener;

    public a_2(b_2.c_2<JSONObject> listener, n sdk) {
        super("TaskFetchMediationDebuggerInfo", sdk);
        this.listener = listener;
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.network.c_2<JSONObject> request = com.applovin.impl.sdk.network.c_2.<JSONObject>a(b)
                .a(com.applovin.impl.sdk.utils.h.a("mediation_debugger", b))
                .b("GET")
                .a((Object) new JSONObject())
                .a();
        b.R().a(request, new b_2.a_2(), listener);
    }
}
