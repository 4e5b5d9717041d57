// Stand-in for the ad SDK's image load step interface (not served): one step of a load request.
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.core.LoadRequest;

public interface LoadStep {
    void process(LoadRequest request);

    String getName();
}
