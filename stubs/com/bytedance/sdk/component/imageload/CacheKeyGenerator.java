// Stand-in for the ad SDK's image cache key generator interface (not served): the memory key and the disk key of a request.
package com.bytedance.sdk.component.imageload;

import com.bytedance.sdk.component.imageload.core.LoadRequest;

public interface CacheKeyGenerator {
    String generateMemoryKey(LoadRequest request);

    String generateDiskKey(LoadRequest request);
}
