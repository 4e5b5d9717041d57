// Stand-in for the ad SDK's express-ad lifecycle marker (not served).
package com.bytedance.sdk.component.adexpress.display;

public interface AdLifecycle {
}
