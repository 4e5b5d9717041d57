// Stand-in for Ogury consent config (not served): the controller only keeps it.
package com.ogury.cm.internal;

public interface ConsentConfig {
}
