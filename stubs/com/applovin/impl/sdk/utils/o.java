// Stand-in for AppLovin SDK internal SDK key display helper o (not served): the SDK key with all but its last characters masked.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.n;

public class o {
    public static String a(n sdk) {
        String key = sdk.z();
        if (key == null || key.length() <= 4) return key;
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < key.length() - 4; i++) masked.append('*');
        return masked.append(key.substring(key.length() - 4)).toString();
    }
}
