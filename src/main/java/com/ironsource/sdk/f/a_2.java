/*
 * Bundles the collaborators one ad instance needs into a single holder, and maps an ad state to
 * three status strings. The full constructor stores its nine arguments as given, and the getters
 * return them unchanged. The no-argument constructor only creates a fresh e for a, leaving the
 * others null and the test flag false.
 */
package com.ironsource.sdk.f;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.mediationsdk.model.e;
import com.ironsource.mediationsdk.model.q;
import com.ironsource.mediationsdk.utils.j;
import com.ironsource.mediationsdk.utils.p;
import com.ironsource.sdk.response.d;

public class a_2 {

    private e a;
    private q b;
    private p c;
    private boolean testMode;
    private d loadState;
    private com.ironsource.mediationsdk.utils.b_2 f;
    private com.ironsource.mediationsdk.model.d g;
    private j h;
    private com.ironsource.mediationsdk.model.b_2 i;

    public a_2() {
        a = new e();
    }

    /**
     * No argument is checked, so a null passed here surfaces later as a null from the matching
     * getter.
     */
    public a_2(e instanceSettings, q adUnitSettings, p errorLogger,
               boolean testMode, d loadState, com.ironsource.mediationsdk.utils.b_2 storage,
               com.ironsource.mediationsdk.model.d placementInfo, j settings,
               com.ironsource.mediationsdk.model.b_2 metadata) {
        this.a = instanceSettings;
        this.b = adUnitSettings;
        this.c = errorLogger;
        this.testMode = testMode;
        this.loadState = loadState;
        this.f = storage;
        this.g = placementInfo;
        this.h = settings;
        this.i = metadata;
    }

    public e a() {
        return a;
    }

    public q b() {
        return b;
    }

    public p c() {
        return c;
    }

    public boolean d() {
        return testMode;
    }

    public d e() {
        return loadState;
    }

    public com.ironsource.mediationsdk.utils.b_2 f() {
        return f;
    }

    public com.ironsource.mediationsdk.model.d g() {
        return g;
    }

    public j h() {
        return h;
    }

    public com.ironsource.mediationsdk.model.b_2 i() {
        return i;
    }

    public static final class a_3 {

        public String a;
        public String b;
        public String c;

        /**
         * Only states e, c and b fill the three fields, each with its own decrypted strings. Any
         * other state, including null, returns an object whose fields are all null.
         */
        public static a_3 a(d.e adState) {
            a_3 statusInfo = new a_3();
            if (adState == d.e.e) {
                statusInfo.a = StringDecryptor.decrypt("");
                statusInfo.b = StringDecryptor.decrypt("");
                statusInfo.c = StringDecryptor.decrypt("");
            } else if (adState == d.e.c) {
                statusInfo.a = StringDecryptor.decrypt("");
                statusInfo.b = StringDecryptor.decrypt("");
                statusInfo.c = StringDecryptor.decrypt("");
            } else if (adState == d.e.b) {
                statusInfo.a = StringDecryptor.decrypt("");
                statusInfo.b = StringDecryptor.decrypt("");
                statusInfo.c = StringDecryptor.decrypt("");
            }
            return statusInfo;
        }
    }

}
