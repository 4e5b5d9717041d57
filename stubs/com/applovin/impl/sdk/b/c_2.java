// Stand-in for AppLovin SDK internal reward validation result c_2 (not served): a result code and its parameters.
package com.applovin.impl.sdk.b;

import java.util.Collections;
import java.util.Map;

public class c_2 {
    private final String code;
    private final Map<String, String> params;

    private c_2(String code, Map<String, String> params) {
        this.code = code != null ? code : "";
        this.params = params != null ? params : Collections.<String, String>emptyMap();
    }

    public static c_2 a(String code) {
        return new c_2(code, null);
    }

    public static c_2 a(int errorCode) {
        return new c_2("network_error_" + errorCode, null);
    }

    public static c_2 a(String code, Map<String, String> params) {
        return new c_2(code, params);
    }

    public Map<String, String> a() {
        return params;
    }

    public String b() {
        return code;
    }

    @Override
    public String toString() {
        return "RewardResult{code=" + code + ", params=" + params + "}";
    }
}
