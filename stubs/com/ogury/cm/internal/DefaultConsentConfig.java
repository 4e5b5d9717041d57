// Stand-in for Ogury default consent config (not served).
package com.ogury.cm.internal;

public final class DefaultConsentConfig implements ConsentConfig {
}
