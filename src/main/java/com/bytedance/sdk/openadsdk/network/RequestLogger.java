/*
 * Logs a request's named events through l.b as they start, via a(event, info), and as they end,
 * via b(event, info). The first a() on an instance also logs a single header line with the tag and
 * info.a(), info.b() and info.c(). Every a() records a start time; b() measures from the latest
 * a() and adds the span to a running total. describeEvent turns event names into display text
 * before logging.
 */
package com.bytedance.sdk.openadsdk.network;

import com.bytedance.sdk.component.d.h;
import com.bytedance.sdk.component.d.r;
import com.bytedance.sdk.component.utils.l;
import com.beldetec.vpn.StringDecryptor;

/**
 * Per-request listener that logs each event together with the time spent
 * on it and the running total.
 */
public class RequestLogger implements r {

    /**
     * Shared by all instances and increased in each constructor, so the first logger's tag ends in
     * 1, the second's in 2, and so on.
     */
    private static int instanceCount;

    private final String tag;

    /**
     * Stays 0 until the first a(); a b() before any a() gives an elapsed time equal to the current
     * epoch milliseconds.
     */
    private long startTime = 0;
    /**
     * Sums only the spans from each a() to the next b(); gaps between events are not counted.
     */
    private long totalTime;
    /**
     * Set by the first a() so the header line is logged once per instance.
     */
    private boolean logged;

    public RequestLogger() {
        instanceCount++;
        tag = StringDecryptor.decrypt("")
                + instanceCount;
    }

    // Maps a known event name to its display text; other names are returned unchanged.
    private String describeEvent(String event, h info) {
        // A null event is returned as null. Otherwise the name is matched by hash code and then
        // confirmed with equals, so a name that only shares a hash gets index -1 and is returned
        // unchanged.
        if (event != null) {
            int index = -1;
            switch (event.hashCode()) {
                case -1867169789:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 8;
                    }
                    break;
                case -1584526165:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 4;
                    }
                    break;
                case -1442758754:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 10;
                    }
                    break;
                case -1428113824:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 5;
                    }
                    break;
                case -1335717394:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 1;
                    }
                    break;
                case -1281977283:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 9;
                    }
                    break;
                case -1076854124:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 2;
                    }
                    break;
                case 1017400004:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 3;
                    }
                    break;
                case 1478448621:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 7;
                    }
                    break;
                case 1718821013:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 6;
                    }
                    break;
                case 2067979407:
                    if (event.equals(StringDecryptor.decrypt(""))) {
                        index = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    // Unlike the other cases this replaces event and breaks, reaching the same
                    // result through the final return.
                    event = StringDecryptor.decrypt("");
                    break;
                case 1:
                    return StringDecryptor.decrypt("");
                case 2:
                    return StringDecryptor.decrypt("");
                case 3:
                    return StringDecryptor.decrypt("");
                case 4:
                    return StringDecryptor.decrypt("");
                case 5:
                    return StringDecryptor.decrypt("");
                case 6:
                    // The only case besides 9 that adds data from info, via info.e().
                    return StringDecryptor.decrypt("")
                            + info.e();
                case 7:
                    return StringDecryptor.decrypt("");
                case 8:
                    return StringDecryptor.decrypt("");
                case 9:
                    // Error details are added only when info is the c_2 type and its o() is
                    // non-null; otherwise a fixed text is returned.
                    if (info instanceof com.bytedance.sdk.component.d.c.c_2) {
                        com.bytedance.sdk.component.d.c.a_2 errorInfo = ((com.bytedance.sdk.component.d.c.c_2) info)
                                .o();
                        if (errorInfo != null) {
                            Throwable error = errorInfo.c();
                            // A null Throwable gets a fixed text in place of its message.
                            return StringDecryptor.decrypt("")
                                    + errorInfo.a()
                                    + StringDecryptor.decrypt("")
                                    + errorInfo.b()
                                    + StringDecryptor.decrypt("")
                                    + (error != null ? error.getMessage() : StringDecryptor.decrypt(""));
                        }
                    }
                    return StringDecryptor.decrypt("");
                case 10:
                    return StringDecryptor.decrypt("");
                default:
                    break;
            }
        }
        return event;
    }

    @Override
    public void a(String event, h info) {
        if (!logged) {
            l.b(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                            + tag
                            + StringDecryptor.decrypt("")
                            + info.a()
                            + StringDecryptor.decrypt("")
                            + info.b()
                            + StringDecryptor.decrypt("")
                            + info.c()
            );
            logged = true;
        }
        // Reset on every a(), so each b() measures from the most recent a() even when events
        // overlap.
        startTime = System.currentTimeMillis();
        l.b(
                StringDecryptor.decrypt(""),
                tag
                        + StringDecryptor.decrypt("")
                        + describeEvent(event, info)
        );
    }

    @Override
    public void b(String event, h info) {
        // Example: a() at 1000 and b() at 1250 logs 250 with total 250; a() at 1300 and b() at
        // 1400 logs 100 with total 350.
        long elapsed = System.currentTimeMillis() - startTime;
        totalTime += elapsed;
        l.b(
                StringDecryptor.decrypt(""),
                tag
                        + StringDecryptor.decrypt("")
                        + describeEvent(event, info)
                        + StringDecryptor.decrypt("")
                        + elapsed
                        + StringDecryptor.decrypt("")
                        + StringDecryptor.decrypt("")
                        + totalTime
                        + "\r\n"
        );
    }

}
