/*
 * Creates a single tracker eagerly in a static initializer and overrides the inherited hooks with
 * fixed answers: p accepts every event, r always gives 1, o gives an empty name, and n, t and u
 * always return false.
 */
package com.ironsource.mediationsdk.a;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.beldetec.vpn.StringDecryptor;

public final class g extends b_2 {

    @NotNull
    public static final g w;

    private g() {
        super();
    }

    static {
        g tracker = new g();
        w = tracker;
        tracker.I = StringDecryptor.decrypt("");
        tracker.H_2 = 0;
        tracker.J = StringDecryptor.decrypt("");
        // c() runs only after I, H_2 and J are set, the same order the lazily created trackers
        // follow in e().
        tracker.c();
    }

    @Override
    protected boolean n(@Nullable c_2 event) {
        return false;
    }

    @Override
    @NotNull
    protected String o(int id) {
        return "";
    }

    @Override
    protected boolean p(@Nullable c_2 event) {
        return true;
    }

    @Override
    protected int r(@Nullable c_2 event) {
        return 1;
    }

    @Override
    protected void l() {
    }

    @Override
    protected boolean t(@Nullable c_2 event) {
        return false;
    }

    @Override
    protected void g(@Nullable ArrayList<c_2> events) {
    }

    @Override
    protected boolean u(@Nullable c_2 event) {
        return false;
    }
}
