// Stand-in for the ad SDK's dynamic render result (not served): whether it rendered, and the error code.
package com.bytedance.sdk.component.adexpress.b;

public class m {
    private final boolean success;
    private final int code;

    public m(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public boolean a() {
        return success;
    }

    public int h() {
        return code;
    }
}
