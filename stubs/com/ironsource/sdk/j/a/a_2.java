// Stand-in for ironSource network SDK product callbacks (not served): init failed, load failed, show failed for an instance.
package com.ironsource.sdk.j.a;

public interface a_2 {
    void a(com.ironsource.sdk.g.d.e productType, String instanceId, String errorMessage);

    void b(String instanceId, String errorMessage);

    void c(String instanceId, String errorMessage);

    void d(String instanceId, String errorMessage);
}
