// Stand-in for the ad SDK's cache interface (not served): get by key, read as a stream, put bytes.
package com.bytedance.sdk.component.cache;

import java.io.InputStream;

public interface Cache {
    Object get(Object key);

    InputStream getStream(String key);

    boolean put(String key, byte[] value);
}
