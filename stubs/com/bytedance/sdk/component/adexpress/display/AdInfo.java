// Stand-in for the ad SDK's express-ad description (not served): id, JSON and the render monitor of one ad.
package com.bytedance.sdk.component.adexpress.display;

import org.json.JSONObject;

public interface AdInfo {
    interface RenderMonitor {
        void setWebViewReused(boolean reused);

        void onRenderSuccess();
    }

    String getId();

    JSONObject getJson();

    RenderMonitor getRenderMonitor();
}
