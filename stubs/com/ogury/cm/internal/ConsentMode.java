// Stand-in for Ogury consent mode (not served): ask normally or force the form.
package com.ogury.cm.internal;

public enum ConsentMode {
    NORMAL,
    FORCED
}
