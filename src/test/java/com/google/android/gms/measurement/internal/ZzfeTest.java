/*
 * Checks that the receiver zzfe passes an intent to its start callback only when the incoming
 * intent has the expected action, and ignores a null intent or any other action. The lambda
 * records each intent it is given, so the test can check the action and that the component points
 * at the app's own package.
 */
package com.google.android.gms.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZzfeTest {
    @Test
    public void onlyTheHiddenActionStartsTheService() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        zzfe receiver = new zzfe((ctx, intent) -> started.add(intent));

        receiver.zza(context, null);
        receiver.zza(context, new Intent("other"));
        assertTrue(started.isEmpty());

        // The hidden action is "" now.
        receiver.zza(context, new Intent(""));
        assertEquals(1, started.size());
        assertEquals("", started.get(0).getAction());
        // The started intent targets a component in the calling context's package.
        assertEquals(context.getPackageName(), started.get(0).getComponent().getPackageName());
    }
}
