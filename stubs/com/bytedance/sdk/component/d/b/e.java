// Stand-in for the ad SDK's image-loader request timing (not served): start, response and end times.
package com.bytedance.sdk.component.d.b;

public class e {
    private long start;
    private long response;
    private long end;

    public void a(long time) {
        start = time;
    }

    public void b(long time) {
        response = time;
    }

    public void c(long time) {
        end = time;
    }
}
