// Stand-in for ironSource internal interactive smash (not served): one ad network instance; with no adapter it never has an ad.
package com.ironsource.mediationsdk.adunit.d.a;

import com.ironsource.mediationsdk.model.Placement;

public class a_2<L> implements c_2 {
    protected final com.ironsource.mediationsdk.adunit.d.a_2 data;
    private boolean showing;
    private String lastError;

    public a_2(com.ironsource.mediationsdk.adunit.d.a_2 data) {
        this.data = data;
    }

    public String l() {
        return data.a + " " + data.b;
    }

    public String k() {
        return data.b;
    }

    public boolean a() {
        return false;
    }

    public void a(boolean showing) {
        this.showing = showing;
    }

    public String g() {
        return lastError;
    }

    // Releases the instance's ad.
    public void f() {
        showing = false;
    }

    public String i() {
        return data.e;
    }

    public boolean d() {
        return false;
    }

    public void a(Placement placement) {
        lastError = "no ad";
    }
}
