// Stand-in for the ad SDK's image-loader network request (not served): the URL, whether headers are wanted, whether timing is traced.
package com.bytedance.sdk.component.d;

public interface e {
    String a();

    boolean b();

    boolean c();
}
