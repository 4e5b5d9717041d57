// Stand-in for the crash SDK's crash entity (obfuscated name) (not served): the CrashEntity the runtime.a steps fill.
package com.ralnevan.insight.entity;

public class a_2 extends CrashEntity {
    public void a(String key, Object value) {
        put(key, value);
    }

    public void a(Header header) {
        setHeader(header);
    }

    public Header i() {
        return getHeader();
    }
}
