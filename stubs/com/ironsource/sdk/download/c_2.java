// Stand-in for ironSource network SDK download listener (not served): a file was saved, or failed with an error.
package com.ironsource.sdk.download;

import com.ironsource.sdk.response.e;
import com.ironsource.sdk.storage.CachedFile;

public interface c_2 {
    void a(CachedFile file);

    void a(CachedFile file, e error);
}
