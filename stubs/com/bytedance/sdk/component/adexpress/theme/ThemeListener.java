// Stand-in for the ad SDK's theme change listener (not served).
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeListener {
}
