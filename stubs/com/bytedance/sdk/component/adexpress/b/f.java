// Stand-in for the ad SDK's dynamic render callback (not served): the rendered view with its result, or an error code.
package com.bytedance.sdk.component.adexpress.b;

import android.view.View;

public interface f {
    void a(View view, m result);

    void a(int code);
}
