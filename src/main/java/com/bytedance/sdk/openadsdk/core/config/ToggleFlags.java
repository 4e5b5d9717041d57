/*
 * Holds six public feature switches, all on by default, and renders them as one line of text.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.beldetec.vpn.StringDecryptor;

public class ToggleFlags {
    public boolean enableSplash = true;
    public boolean enableInterstitial = true;
    public boolean enableReward = true;
    public boolean enableFeed = true;
    public boolean enableBrowser = true;
    public boolean enableDownload = true;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Puts a label returned by StringDecryptor.decrypt before each flag, in the order splash,
        // interstitial, reward, feed, browser, download, with each boolean printed as true or
        // false.
        builder.append(StringDecryptor.decrypt("")).append(enableSplash).append(StringDecryptor.decrypt("")).append(enableInterstitial).append(StringDecryptor.decrypt("")).append(enableReward).append(StringDecryptor.decrypt("")).append(enableFeed).append(StringDecryptor.decrypt("")).append(enableBrowser).append(StringDecryptor.decrypt("")).append(enableDownload).append("");
        return builder.toString();
    }
}
