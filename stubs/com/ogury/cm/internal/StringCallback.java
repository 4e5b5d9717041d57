// Stand-in for Ogury consent string callback (not served).
package com.ogury.cm.internal;

public interface StringCallback {
    void onResult(String value);
}
