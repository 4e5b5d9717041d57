// Stand-in for the ad SDK's short-named POST request under a second package name (not served): the same as e.b.d.
package com.bytedance.sdk.component.network.cache;

import com.bytedance.sdk.component.b.b.v;

public class d extends com.bytedance.sdk.component.e.b.d {
    public d(v client) {
        super(client);
    }
}
