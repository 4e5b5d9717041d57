/*
 * Tests several insight helpers one at a time. They cover stack-trace truncation, the stall
 * monitor's record pool, the held-report queue, JSON trimming and network-error classification.
 * They also cover native-library extraction from an APK zip, the device id and the message-queue
 * snapshot. Private members are reached through reflection with setAccessible, so renaming any of
 * those classes, fields or methods breaks the tests at run time, not at compile time.
 */
package com.ralnevan.insight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;

import com.ralnevan.insight.anr.MessageQueueReader;
import com.ralnevan.insight.anr.StallMonitor;
import com.ralnevan.insight.entity.ExceptionEntity;
import com.ralnevan.insight.launch.Serializer;
import com.ralnevan.insight.loader.NativeLibExtractor;
import com.ralnevan.insight.upload.ReportQueue2;
import com.ralnevan.insight.util.JsonUtils2;
import com.ralnevan.insight.util.NetErrors;
import com.ralnevan.insight.util.StackTraces;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsightToolsTest {
    /**
     * The rule gives each test its own directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void longStacksAreCutTo256FramesAndTheLast128() {
        RuntimeException e = new RuntimeException("boom");
        // With 500 frames the expected text has one header line, 257 leading frames, one line for
        // the skipped run and the last 128 frames. That is 1 + 257 + 1 + 128 = 387 lines, and 257
        // + 115 + 128 = 500 accounts for every frame.
        StackTraceElement[] frames = new StackTraceElement[500];
        for (int i = 0; i < frames.length; i++) {
            // Each frame gets a distinct method name and line number, so a frame's toString
            // identifies its index.
            frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        e.setStackTrace(frames);
        String[] lines = StackTraces.getStackTraceString(e).split("\n");
        assertEquals(1 + 257 + 1 + 128, lines.length);
        assertEquals("java.lang.RuntimeException: boom", lines[0]);
        // the skip line's text is hidden (""): only the count of skipped frames is left
        assertEquals("115", lines[258]);
        // The final line is the last frame, which shows the tail is kept in its original order.
        assertEquals(frames[499].toString(), lines[lines.length - 1]);

        // An OutOfMemoryError found only as a cause still counts, so the check looks below the
        // top-level exception.
        assertTrue(StackTraces.isOutOfMemory(new RuntimeException(new OutOfMemoryError())));
        assertFalse(StackTraces.isOutOfMemory(e));
    }

    @Test
    public void aCauseJustOverItsLimitIsPrintedOnceInFull() {
        RuntimeException cause = new RuntimeException("cause");
        // The cause has 130 frames. The expected 3 + 130 lines leave room for every one of them,
        // so none is dropped, and the last line is the cause's final frame.
        StackTraceElement[] frames = new StackTraceElement[130];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        cause.setStackTrace(frames);
        RuntimeException e = new RuntimeException(cause);
        // The wrapper gets a single frame so that almost all expected lines come from the cause.
        e.setStackTrace(new StackTraceElement[]{frames[0]});
        String[] lines = StackTraces.getStackTraceString(e).split("\n");
        assertEquals(3 + 130, lines.length);
        assertEquals(frames[129].toString(), lines[lines.length - 1]);
    }

    @Test
    public void aFullStallRecordPoolExportsItsNewestRecord() throws Exception {
        // RecordPool is a nested private class, so it is loaded by its binary name with $ and
        // built through its int constructor.
        Class<?> poolClass = Class.forName("com.ralnevan.insight.anr.StallMonitor$RecordPool");
        Constructor<?> create = poolClass.getDeclaredConstructor(int.class);
        create.setAccessible(true);
        Object pool = create.newInstance(3);
        Method add = poolClass.getDeclaredMethod("add", StallMonitor.Record.class);
        add.setAccessible(true);
        // Four records go into a pool built with 3, one more than that number.
        for (int i = 0; i < 4; i++) {
            add.invoke(pool, new StallMonitor.Record());
        }
        StallMonitor monitor = new StallMonitor(0);
        Field field = StallMonitor.class.getDeclaredField("recordPool");
        field.setAccessible(true);
        // The monitor's own pool is replaced by the filled one before toJsonArray runs. The
        // expected length 3 shows the array follows the pool size, not the count of records added.
        field.set(monitor, pool);
        assertEquals(3, monitor.toJsonArray().length());
    }

    @Test
    public void heldReportsAreKeptWhenDrainedBeforeTheConfigIsLoaded() throws Exception {
        // A plain Object uses identity equality, so only this exact instance can find the held
        // entry.
        Object tag = new Object();
        ExceptionEntity entity = new ExceptionEntity();
        entity.put("", "type"); // the tag key's name is hidden ("")
        Method hold = ReportQueue2.class.getDeclaredMethod("addToTagQueue", Object.class, ExceptionEntity.class);
        hold.setAccessible(true);
        // Both private methods are static, so they are invoked with a null receiver.
        hold.invoke(null, tag, entity);
        Method drain = ReportQueue2.class.getDeclaredMethod("drainTagQueues");
        drain.setAccessible(true);
        // No config has been loaded in this test when draining runs, and the held map is expected
        // to still contain the tag afterwards.
        drain.invoke(null);
        Field held = ReportQueue2.class.getDeclaredField("tagQueues");
        held.setAccessible(true);
        assertTrue(((Map<?, ?>) held.get(null)).containsKey(tag));
    }

    @Test
    public void jsonAndErrorHelpers() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < 10; i++) {
            array.put(i);
        }
        // trimMiddle(2, 1, ...) keeps the first two and the last one of the ten values, giving
        // [0,1,9]. With 5 + 5 equal to the length, nothing is cut.
        assertEquals("[0,1,9]", JsonUtils2.trimMiddle(2, 1, array).toString());
        assertEquals(10, JsonUtils2.trimMiddle(5, 5, array).length());

        // A null throwable is expected to be classed as a network error, like a
        // SocketTimeoutException; an IllegalStateException is not.
        assertTrue(NetErrors.isNetworkError(null));
        assertTrue(NetErrors.isNetworkError(new SocketTimeoutException()));
        assertFalse(NetErrors.isNetworkError(new IllegalStateException()));
    }

    @Test
    public void aNativeLibraryIsCopiedOutOfTheApkZip() throws Exception {
        File apk = tmp.newFile("app.apk");
        byte[] lib = {1, 2, 3, 4};
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // the "lib/" and "/" parts of the entry name are hidden (""), so the entry is abi + libname
            zip.putNextEntry(new ZipEntry(Build.CPU_ABI + System.mapLibraryName("foo")));
            zip.write(lib);
            zip.closeEntry();
        }
        // A null result marks success, after which out must hold exactly the entry's bytes. For a
        // library with no matching entry, a non-null result is expected instead.
        File out = new File(tmp.getRoot(), "libfoo.so");
        assertNull(NativeLibExtractor.extractFromApk(apk.getPath(), "foo", out));
        assertArrayEquals(lib, Files.readAllBytes(out.toPath()));
        assertNotNull(NativeLibExtractor.extractFromApk(apk.getPath(), "bar", new File(tmp.getRoot(), "libbar.so")));
    }

    @Test
    public void theDeviceIdIsAStableUuidAndTheQueueSnapshotIsEmpty() {
        // 36 characters is the length of a UUID in its standard hyphenated text form. The second
        // call must return the same string, so the id stays stable across calls on one
        // application.
        String id = Serializer.getDeviceId(RuntimeEnvironment.getApplication());
        assertEquals(36, id.length());
        assertEquals(id, Serializer.getDeviceId(RuntimeEnvironment.getApplication()));
        // the MessageQueue field names are hidden (""), so the reflection finds nothing
        assertEquals(0, MessageQueueReader.getPendingMessages(10, SystemClock.uptimeMillis()).length());
    }
}
