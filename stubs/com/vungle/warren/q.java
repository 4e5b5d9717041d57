// Stand-in for Vungle load callback (not served).
package com.vungle.warren;

import com.vungle.warren.error.a_2;

public interface q {
    void onError(String placementId, a_2 exception);
}
