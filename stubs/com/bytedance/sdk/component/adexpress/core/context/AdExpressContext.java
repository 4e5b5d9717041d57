// Stand-in for the ad SDK's express-ad globals under a second package name (not served): the same as core.config.AdExpressContext.
package com.bytedance.sdk.component.adexpress.core.context;

public class AdExpressContext extends com.bytedance.sdk.component.adexpress.core.config.AdExpressContext {
    private AdExpressContext() {
    }
}
