// Stand-in for the ad SDK's network host config listener (not served).
package com.bytedance.sdk.component.e.c;

public interface b_2 {
}
