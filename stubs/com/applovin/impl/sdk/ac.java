// Stand-in for AppLovin SDK internal start-up consent prompt ac (not served): there is no consent flow to show here; it only logs.
package com.applovin.impl.sdk;

public class ac {
    public static void a(n sdk) {
        if (w.a()) w.f("ConsentFlow", "No consent flow to show");
    }
}
