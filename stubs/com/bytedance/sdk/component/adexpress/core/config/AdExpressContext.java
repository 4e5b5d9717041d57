// Stand-in for the ad SDK's express-ad globals (not served): the host context, the template config and the error reporter; the SDK that would set them is not here, so each is null.
package com.bytedance.sdk.component.adexpress.core.config;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.display.ErrorReporter;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.network.cache.ResumableDownload;

public class AdExpressContext {
    private static final AdExpressContext INSTANCE = new AdExpressContext();
    private AdContext adContext;
    private AdConfig adConfig;
    private ErrorReporter reporter;

    protected AdExpressContext() {
    }

    public static AdExpressContext getInstance() {
        return INSTANCE;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public ErrorReporter getReporter() {
        return reporter;
    }

    public interface AdConfig {
        Context getContext();

        Handler getHandler();

        void refresh();

        TemplateInfo getTemplateInfo();

        ResumableDownload newDownload();
    }
}
