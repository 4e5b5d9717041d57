/*
 * Checks that the shared DislikeCallbackManager calls a listener registered under an ad id only
 * for that id, and stops calling it once it is unregistered. The listener counts its calls in a
 * field and returns a local Binder from asBinder.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.IDislikeClosedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DislikeCallbackManagerTest {
    private int closed;

    @Test
    public void registeredListenerIsToldUntilUnregistered() throws Exception {
        final IBinder binder = new Binder();
        IDislikeClosedListener listener = new IDislikeClosedListener() {
            @Override public void onItemClickClosed() { closed++; }
            // asBinder returns a real Binder, so the manager gets a non-null binder for this
            // listener.
            @Override public IBinder asBinder() { return binder; }
        };
        // getInstance returns a process-wide object, so a registration made here would outlast the
        // test unless it is removed as it is at the end.
        DislikeCallbackManager manager = DislikeCallbackManager.getInstance();
        manager.registerDisLikeClosedListener("ad-1", listener);
        // the callback type is a hidden string ("" here)
        manager.executeDisLikeClosedCallback("ad-1", "");
        // An id with no registered listener is a no-op, which leaves the count at one.
        manager.executeDisLikeClosedCallback("ad-2", "");
        assertEquals(1, closed);

        manager.unregisterDisLikeClosedListener("ad-1");
        manager.executeDisLikeClosedCallback("ad-1", "");
        assertEquals(1, closed);
    }
}
