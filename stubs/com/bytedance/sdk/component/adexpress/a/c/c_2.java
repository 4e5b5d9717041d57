// Stand-in for the ad SDK's template record (not served): template id, version, url, tag, content and one more value, set by a builder.
package com.bytedance.sdk.component.adexpress.a.c;

public class c_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;

    public static c_2 a() {
        return new c_2();
    }

    public c_2 a(String value) { this.a = value; return this; }
    public c_2 b(String value) { this.b = value; return this; }
    public c_2 c(String value) { this.c = value; return this; }
    public c_2 d(String value) { this.d = value; return this; }
    public c_2 e(String value) { this.e = value; return this; }
    public c_2 f(String value) { this.f = value; return this; }
}
