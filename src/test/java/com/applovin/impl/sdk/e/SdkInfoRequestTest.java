/*
 * Checks that the callback of task `h` fires exactly once, with an empty JSONObject, when its
 * request cannot reach a server. The test waits for the first answer, then advances the main
 * looper by 5 s so the delayed timeout task runs. Finding the callback already answered, that task
 * must not call it again, so the list must still hold one entry.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.applovin.impl.sdk.n;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInfoRequestTest {
    @Test
    public void theCallbackIsAnsweredOnceWithAnEmptyObjectWhenTheRequestFails() throws Exception {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        // Copy-on-write, because the answer arrives on the task manager's thread.
        final List<JSONObject> answers = new CopyOnWriteArrayList<>();

        new h(0, sdk, new h.a_2() {
            @Override
            public void a(JSONObject result) {
                answers.add(result);
            }
        }).run();

        // the request task runs on the task manager's thread; no server is reached
        long until = System.currentTimeMillis() + 5000;
        while (answers.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(10);
        // then the timeout task comes due, and finds the callback already answered
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Gives an answer that the timeout task might post to another thread time to land before
        // the count is checked.
        Thread.sleep(200);

        assertEquals(1, answers.size());
        // `length()` counts keys, so 0 means the result object is empty, not null.
        assertEquals(0, answers.get(0).length());
    }
}
