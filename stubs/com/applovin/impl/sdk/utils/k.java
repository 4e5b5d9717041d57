// Stand-in for AppLovin SDK internal log table builder k (not served): builds "key: value" lines under section headers.
package com.applovin.impl.sdk.utils;

public class k {
    private final StringBuilder builder = new StringBuilder();

    public k a() {
        builder.append("\n========================================");
        return this;
    }

    public k a(String section) {
        builder.append("\n").append(section);
        return this;
    }

    public k a(String key, Object value) {
        builder.append("\n").append(key).append(": ").append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
