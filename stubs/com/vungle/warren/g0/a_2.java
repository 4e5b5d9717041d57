// Stand-in for Vungle internal analytics store (not served): store an event body, send, retry or drop tracking URLs.
package com.vungle.warren.g0;

import com.google.gson.JsonObject;

public interface a_2 {
    void c(JsonObject body);

    // Returns the URLs that failed.
    String[] b(String[] urls);

    // Returns the URLs that failed before.
    String[] a();

    void d(String[] urls);
}
