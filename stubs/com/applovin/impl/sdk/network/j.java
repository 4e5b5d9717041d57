// Stand-in for AppLovin SDK internal ad request parameters j (not served): extra parameters for an ad request, in a Bundle.
package com.applovin.impl.sdk.network;

import android.os.Bundle;

public class j {
    private final Bundle parameters;

    public j(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public Bundle a() {
        return parameters;
    }
}
