// Stand-in for ironSource network SDK web controller interface (not served): the ad controller, plus the web view client's listener.
package com.ironsource.sdk.view;

public interface e extends com.ironsource.sdk.c.e {
    interface a_2 {
        void a(String url);

        void b(String url);
    }
}
