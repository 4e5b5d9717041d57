/*
 * Drives the ResourceCacheManager singleton through a stub template config that is written by
 * reflection into the shared AdExpressContext. start() installs the stub, waits until the manager
 * first asks it for a handler, and resets the call counter so each test counts only its own
 * getTemplateInfo calls. The mode field picks what the stub answers, and tearDown clears the field
 * so the next test installs a fresh stub. The tests check that a throwing update leaves the next
 * one free to run, that an update requested mid-update still runs afterwards, and that a forced
 * refresh downloads even when the cache holds the same version.
 */
package com.bytedance.sdk.component.adexpress.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.adexpress.core.config.AdExpressContext;
import com.bytedance.sdk.component.adexpress.model.TemplateInfo;
import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.network.cache.ResumableDownload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceCacheManagerTest {
    /**
     * Released by the stub's getHandler, so awaiting it tells start() that the manager has reached
     * the stub.
     */
    private static final CountDownLatch started = new CountDownLatch(1);
    /**
     * Counts getTemplateInfo calls; start() resets it, so assertions see only calls made by the
     * test body.
     */
    private final AtomicInteger templateCalls = new AtomicInteger();
    /**
     * Counts newDownload calls; the forced-refresh test expects exactly one.
     */
    private final AtomicInteger downloads = new AtomicInteger();
    /**
     * volatile so a mode the test thread sets is seen by whichever thread calls the stub; the
     * values used are none, throw, template and forced.
     */
    private volatile String mode = "none";

    // Sets a template config that answers as mode says, and waits for the manager's first load to end.
    private ResourceCacheManager start() throws Exception {
        // Reflection reaches the private adConfig field of the shared AdExpressContext instance,
        // and tearDown writes null back into the same field.
        Field field = AdExpressContext.class.getDeclaredField("adConfig");
        field.setAccessible(true);
        field.set(AdExpressContext.getInstance(), new AdExpressContext.AdConfig() {
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            public Handler getHandler() { started.countDown(); return new Handler(Looper.getMainLooper()); }
            public void refresh() { }
            public TemplateInfo getTemplateInfo() {
                // Counted before any mode check, so a call that throws or returns null still
                // counts.
                int call = templateCalls.incrementAndGet();
                if (mode.equals("throw")) {
                    throw new IllegalStateException("no template config");
                }
                if (mode.equals("none")) {
                    return null;
                }
                // Only on the first call in template mode does the stub ask for another update
                // while the manager is still inside this one; the test expects exactly two calls,
                // so the nested request must run once afterwards, neither dropped nor repeated.
                if (call == 1 && mode.equals("template")) {
                    ResourceCacheManager.getInstance().update(true);
                }
                TemplateInfo info = new TemplateInfo();
                info.setTemplateId("t1");
                info.setVersion("1.0");
                info.setUrl("http://127.0.0.1/t1");
                info.setMd5("http://127.0.0.1/t1.md5");
                if (mode.equals("forced")) {
                    // a resource whose download fails, so the update ends before it records its time
                    TemplateInfo.ResourceItem item = new TemplateInfo.ResourceItem();
                    item.setKey("http://127.0.0.1/r1");
                    info.getResources().add(item);
                }
                return info;
            }
            public ResumableDownload newDownload() {
                downloads.incrementAndGet();
                // The overridden downloadSync gives no response, so no download started through
                // this stub succeeds.
                return new ResumableDownload(null) {
                    @Override
                    public NetResponse downloadSync() { return null; }
                };
            }
        });
        ResourceCacheManager manager = ResourceCacheManager.getInstance();
        // start() fails if the stub's handler is not requested within five seconds.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        templateCalls.set(0);
        return manager;
    }

    @After
    public void tearDown() throws Exception {
        Field field = AdExpressContext.class.getDeclaredField("adConfig");
        field.setAccessible(true);
        field.set(AdExpressContext.getInstance(), null);
    }

    @Test
    public void anUpdateThatThrowsDoesNotBlockTheNextOne() throws Exception {
        ResourceCacheManager manager = start();
        mode = "throw";
        // Two updates in throw mode must give two calls, so the exception from the first cannot
        // stop the second from reaching the stub.
        manager.update(false);
        manager.update(false);
        assertEquals(2, templateCalls.get());
    }

    @Test
    public void anUpdateAskedForDuringTheFirstUpdateRunsAfterIt() throws Exception {
        ResourceCacheManager manager = start();
        mode = "template";
        manager.update(false);
        assertEquals(2, templateCalls.get());
    }

    @Test
    public void aForcedRefreshUpdatesTheCachedVersionAgain() throws Exception {
        ResourceCacheManager manager = start();
        mode = "forced";
        TemplateInfo cached = new TemplateInfo();
        cached.setTemplateId("t1");
        cached.setVersion("1.0");
        cached.setUrl("http://127.0.0.1/t1");
        // The cache is primed with the same id, version and url that the stub will report, so only
        // the force flag can make the update go on to download.
        ExpressCache.updateCache(cached);
        manager.setForceRefresh(true);
        manager.update(false);
        // Cleared before asserting, so the shared cache is empty for later tests even if the
        // assertion fails.
        ExpressCache.clearCache();
        // In forced mode the stub lists one resource, so one newDownload call shows the update
        // went past the version check.
        assertEquals(1, downloads.get());
    }
}
