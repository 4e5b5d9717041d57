// Stand-in for the ad SDK's express-ad host context (not served): the app context.
package com.bytedance.sdk.component.adexpress.core.context;

import android.content.Context;

public interface AdContext {
    Context getContext();
}
