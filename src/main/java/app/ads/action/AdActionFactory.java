/*
 * Picks the click handler for an ad: DefaultAdAction when r.l(context) returns true, otherwise its
 * DeepLinkAdAction subclass, both built from the same three arguments.
 */
package app.ads.action;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.device3.r;

public class AdActionFactory {
    /**
     * 创建广告行为
     */
    public static AdAction create(Context context, l adModel, String tag) {

        if (r.l(context)) {
            return new DefaultAdAction(context, adModel, tag);
        } else {
            return new DeepLinkAdAction(context, adModel, tag);
        }
    }
}
