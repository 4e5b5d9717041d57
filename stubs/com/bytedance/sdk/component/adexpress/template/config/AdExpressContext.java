// Stand-in for the ad SDK's express-ad globals under a third package name (not served): the same as core.config.AdExpressContext.
package com.bytedance.sdk.component.adexpress.template.config;

public class AdExpressContext extends com.bytedance.sdk.component.adexpress.core.config.AdExpressContext {
    private AdExpressContext() {
    }
}
