// Stand-in for the ad SDK's JS bridge call info (not served): the context, the calling page, the dispatcher and the granted access level.
package com.bytedance.sdk.component.jsbridge;

import android.content.Context;

public class f {
    public Context a;
    public String b;
    RequestDispatcher c;
    public Policy d;
}
