// Stand-in for Vungle banner play callback (not served).
package com.vungle.warren;

import com.vungle.warren.error.a_2;

public interface t {
    void onError(String placementId, a_2 exception);
}
