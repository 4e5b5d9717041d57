/*
 * Starts a video preload for a task object and reports how it goes as analytics events. preload
 * drops tasks that have no positive h() and a false x(), or whose B() is -2, sets three 6000 ms
 * timeouts, and reads two attachments from the task by key. Only when both attachments are present
 * with the expected types does it report a ready event and arm the later success, playable and
 * failure reports. It then checks isUrlCached for the task URL; a miss fails the listener with 404
 * and returns. Otherwise, unless B() is 1, it hands the task to the shared loader on API 23+ or to
 * g$d below that, and all four report methods first pass isPreloadAllowed.
 */
package com.bytedance.sdk.openadsdk.core.video.preload2;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import c.b.a.a.a.a.a.c.g$d;
import app.core.config.c_2;

import com.bytedance.sdk.component.b.b.s;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.c.b.b.i;
import com.bytedance.sdk.openadsdk.c.b.b.j;
import com.bytedance.sdk.openadsdk.c.b.b.k;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

/**
 * 视频预加载工具类
 */
public class VideoPreloader {
    /**
     * One loader instance shared by every preload call; it is only used on API 23 and above.
     */
    public static final c.b.a.a.a.a.b.f.a_2 videoLoader = new c.b.a.a.a.a.a.a.c.a_2();

    /**
     * 预加载视频
     */
    public static void preload(final c_2 task, final c.b.a.a.a.a.b.f.a_2.a_3 listener) {

        // A task with no positive h() is still accepted when x() is true; reportVideoReady then
        // takes the size from v() instead of h().
        if (task.h() <= 0 && !task.x()) {
            return;
        }

        // A B() of -2 stops the task before any timeout is set or any report is sent.
        if (task.B() == -2) {
            return;
        }

        //使用6s超时
        task.o(6000);
        task.s(6000);
        task.t(6000);

        // instanceof is false for null, so each flag is true only when the attachment exists with
        // the right type; the casts further down are reached only when both flags are true.
        Object extra = task.r(StringDecryptor.decrypt(""));
        final boolean isExtraReady = extra != null && extra instanceof l;

        extra = task.r(StringDecryptor.decrypt(""));
        final boolean isSlotReady = extra != null && extra instanceof AdSlot;

        final l adModel;
        AdSlot adSlot;
        // If either attachment is missing or of the wrong type, both stay null, so no report
        // method runs for this task while the caller's listener is still called.
        if (!isExtraReady || !isSlotReady) {
            adModel = null;
            adSlot = null;
        } else {
            adModel = (l) task.r(StringDecryptor.decrypt(""));
            adSlot = (AdSlot) task.r(StringDecryptor.decrypt(""));
            reportVideoReady(task, adModel, adSlot);
        }

        // elapsedRealtime is monotonic and ignores wall-clock changes, so delt is plain elapsed
        // milliseconds: a start of 1000 and a callback at 3500 give delt 2500.
        final long start = SystemClock.elapsedRealtime();

        // Final copies so the anonymous listener below can capture them.
        final AdSlot finalAdSlot = adSlot;
        final l finalAdModel = adModel;
        // Wraps the caller's listener: each callback forwards first, then reports only if both
        // attachments were found, then logs task.A().
        c.b.a.a.a.a.b.f.a_2.a_3 downloadListener = new c.b.a.a.a.a.b.f.a_2.a_3() {
            @Override
            public void a(c_2 downloadTask, int taskId) {
                if (listener != null) {
                    listener.a(downloadTask, taskId);
                }
                if (finalAdModel != null && finalAdSlot != null) {
                    long delt = SystemClock.elapsedRealtime() - start;
                    reportPreloadSuccess(task, finalAdModel, finalAdSlot, delt);
                }
                com.bytedance.sdk.component.utils.l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.A());
            }

            @Override
            public void b(c_2 downloadTask, int taskId) {
                if (listener != null) {
                    listener.b(downloadTask, taskId);
                }
                if (finalAdModel != null && finalAdSlot != null) {
                    reportVideoPlayable(task, finalAdModel, finalAdSlot);
                }
                com.bytedance.sdk.component.utils.l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.A());
            }

            @Override
            public void a(c_2 downloadTask, int errCode, String msg) {
                if (listener != null) {
                    listener.a(downloadTask, errCode, msg);
                }
                if (finalAdModel != null && finalAdSlot != null) {
                    long delt = SystemClock.elapsedRealtime() - start;
                    reportPreloadFailure(task, finalAdModel, finalAdSlot, delt, errCode, msg);
                }
                com.bytedance.sdk.component.utils.l.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.A());
            }
        };

        // The cache check runs after the wrapper is built but before any load starts; on a miss
        // the caller's listener is called directly with 404 and the URL appended, a failure with
        // code -1 is reported, and the wrapper never fires.
        if (!isUrlCached(task.z())) {

            if (listener != null) {
                listener.a(task, 404, StringDecryptor.decrypt("") + task.z());
            }

            if (adModel != null && adSlot != null) {
                long delt = SystemClock.elapsedRealtime() - start;
                reportPreloadFailure(task, adModel, adSlot, delt, -1, StringDecryptor.decrypt(""));
            }
            return;
        }

        // A B() of 1 passes the cache check but starts no load. Below API 23, g$d receives no
        // listener, so the wrapper's callbacks are wired in only on API 23+.
        if (task.B() != 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                videoLoader.a(o.a(), task, downloadListener);
            } else {
                g$d.a().b(task);
            }
        }
    }

    /**
     * Builds a ready event from the URL and a size, wraps it with the ad model, the slot-type
     * string from r.b and a common JSON, and sends it through a_2.a.
     */
    private static void reportVideoReady(c_2 task, l adModel, AdSlot adSlot) {

        if (!isPreloadAllowed(task)) {
            return;
        }

        long videoSize;
        if (task.x()) {
            videoSize = task.v();
        } else {
            videoSize = task.h();
        }

        String slotType = r.b(adSlot.getDurationSlotType());
        // The common JSON is built the same way, with null, -1 and task.B(), in all four report
        // methods.
        JSONObject common = com.bytedance.sdk.openadsdk.c.b.a.a_2.a(adModel, null, -1, task.B());

        k event = new k(task.z(), videoSize);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<k> config = new com.bytedance.sdk.openadsdk.c.b.b.a_2<k>
                (adModel, slotType, common, event);

        com.bytedance.sdk.openadsdk.c.b.a.a_2.a(config);
    }

    /**
     * Reports that the video can play, using the URL and h(), and sends it through a_2.d.
     */
    private static void reportVideoPlayable(c_2 task, l adModel, AdSlot adSlot) {

        if (!isPreloadAllowed(task)) {
            return;
        }

        String slotType = r.b(adSlot.getDurationSlotType());
        JSONObject common = com.bytedance.sdk.openadsdk.c.b.a.a_2.a(adModel, null, -1, task.B());

        i event = new i(task.z(), task.h());
        com.bytedance.sdk.openadsdk.c.b.b.a_2<i> config = new com.bytedance.sdk.openadsdk.c.b.b.a_2<i>
                (adModel, slotType, common, event);

        com.bytedance.sdk.openadsdk.c.b.a.a_2.d(config);
    }

    /**
     * 上报成功
     */
    private static void reportPreloadSuccess(c_2 task, l adModel, AdSlot adSlot, long delt) {

        if (!isPreloadAllowed(task)) {
            return;
        }

        // The success event carries the URL, h(), the elapsed milliseconds and a 0/1 flag taken
        // from F().
        String slotType = r.b(adSlot.getDurationSlotType());
        JSONObject common = com.bytedance.sdk.openadsdk.c.b.a.a_2.a(adModel, null, -1, task.B());

        com.bytedance.sdk.openadsdk.c.b.b.l event = new com.bytedance.sdk.openadsdk.c.b.b.l();
        event.a(task.z());
        event.a(task.h());
        event.b(delt);
        // Only an F() of exactly 1 records 1; any other value, including 0 or a negative, records
        // 0.
        if (task.F() == 1) {
            event.c(1L);
        } else {
            event.c(0L);
        }

        com.bytedance.sdk.openadsdk.c.b.b.a_2<com.bytedance.sdk.openadsdk.c.b.b.l> config =
                new com.bytedance.sdk.openadsdk.c.b.b.a_2<com.bytedance.sdk.openadsdk.c.b.b.l>
                        (adModel, slotType, common, event);


        com.bytedance.sdk.openadsdk.c.b.a.a_2.b(config);
    }

    /**
     * 上报失败
     */
    private static void reportPreloadFailure(c_2 task, l adModel, AdSlot adSlot, long delt, int errCode,
                                             String errMsg) {

        if (!isPreloadAllowed(task)) {
            return;
        }

        String slotType = r.b(adSlot.getDurationSlotType());
        JSONObject common = com.bytedance.sdk.openadsdk.c.b.a.a_2.a(adModel, null, -1, task.B());

        // The failure event carries the URL, h() widened to long, the elapsed milliseconds, the
        // error code and message, and a third string that is always empty.
        j event = new j();
        event.a(task.z());
        event.a((long) task.h());
        event.b(delt);
        event.a(errCode);
        // TextUtils.isEmpty treats null and "" alike, so a null errMsg is stored as "" and never
        // reaches the event.
        event.b(TextUtils.isEmpty(errMsg) ? "" : errMsg);
        event.c("");

        com.bytedance.sdk.openadsdk.c.b.b.a_2<j> config = new com.bytedance.sdk.openadsdk.c.b.b.a_2<j>
                (adModel, slotType, common, event);

        com.bytedance.sdk.openadsdk.c.b.a.a_2.c(config);
    }

    private static boolean isPreloadAllowed(c_2 task) {
        //低于6.0的系统上，B()为0时不上报
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && task.B() == 0) {
            return false;
        }

        // On API 23+ the value of B() has no effect here, so every report goes out.
        return true;
    }

    /**
     * 检测URL是否有效
     */
    public static boolean isUrlCached(String url) {
        // A null or empty URL counts as not cached, which makes preload fail with 404.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Case-insensitive prefix rewrite: if the first three characters match the first prefix,
        // they are replaced; only if not, the first four characters are checked against the second
        // prefix.
        if (url.regionMatches(true, 0, StringDecryptor.decrypt(""), 0, 3)) {
            url = StringDecryptor.decrypt("") + url.substring(3);
        } else if (url.regionMatches(true, 0, StringDecryptor.decrypt(""), 0, 4)) {
            url = StringDecryptor.decrypt("") + url.substring(4);
        }

        // The result depends only on whether s.e returns non-null for the rewritten URL.
        return s.e(url) != null;
    }

}
