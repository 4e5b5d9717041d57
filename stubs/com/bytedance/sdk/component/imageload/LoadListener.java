// Stand-in for the ad SDK's image load callback (not served): a result or a failure with its code.
package com.bytedance.sdk.component.imageload;

import com.bytedance.sdk.component.imageload.core.ResultFactory;

public interface LoadListener {
    void onSuccess(ResultFactory.Result result);

    void onFailed(int code, String message, Throwable cause);
}
