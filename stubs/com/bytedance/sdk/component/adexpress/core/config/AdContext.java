// Stand-in for the ad SDK's express-ad host context with pool size (not served).
package com.bytedance.sdk.component.adexpress.core.config;

public interface AdContext extends com.bytedance.sdk.component.adexpress.core.context.AdContext {
    int getMaxPoolSize();
}
