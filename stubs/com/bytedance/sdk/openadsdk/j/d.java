// Stand-in for the ByteDance open ad SDK internal type j.d (not served): the kinds a playable page host can be.
package com.bytedance.sdk.openadsdk.j;

public enum d {
    a, b, c, d, e, f
}
