/*
 * Exercises helpers from two bundled copies of the OMID library. These are the script bridge that
 * loads JavaScript into a WebView, the validators for session owners and arguments, the JSON
 * helpers that compare view trees and describe the device, and a screen-state monitor driven by
 * broadcasts. Robolectric shadows record what the WebView loaded and deliver broadcasts when the
 * main looper is idled.
 */
package com.iab.omid.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.b.e;
import com.iab.omid.library.applovin.d.a_2;
import com.iab.omid.library.applovin.d.b_2;
import com.iab.omid.library.oguryco.b.ScreenStateMonitor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OmidTest {
    @Test
    public void theBridgeLoadsEventScriptsIntoTheWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The script is loaded unchanged as a URL, and a true result means it was handed to the
        // WebView.
        assertTrue(e.a().a(webView, "omidBridge.ping()"));
        assertEquals("omidBridge.ping()", shadowOf(webView).getLastLoadedUrl());
        // A null WebView is refused with false instead of an exception.
        assertFalse(e.a().a((WebView) null, "x"));
        // the script parts are hidden (""): a string argument counts as pre-quoted, and the trim of the
        // separator after the last argument cuts its last character
        e.a().b(webView, "data");
        assertEquals("dat", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theValidatorsRejectBadOwnersAndArguments() throws Exception {
        try {
            // Owner NONE is refused as the impression owner.
            com.iab.omid.library.applovin.d.e.a(Owner.NONE, CreativeType.VIDEO, ImpressionType.LOADED);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A creative type defined by JavaScript is refused when the native side owns the
            // events.
            com.iab.omid.library.applovin.d.e.a(Owner.NATIVE, CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.LOADED);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The same owner with a video creative passes, which shows that the earlier failures came
        // from the argument values.
        com.iab.omid.library.applovin.d.e.a(Owner.NATIVE, CreativeType.VIDEO, ImpressionType.LOADED);
        try {
            // When this check fails, the exception message is the third argument as given.
            com.iab.omid.library.applovin.d.e.a("abc", 2, "too long");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("too long", expected.getMessage());
        }
        // the vungle copy is never activated in this build
        try {
            // Throws IllegalStateException because that copy has not been activated.
            com.iab.omid.library.vungle.d.e.a();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theJsonHelpersCompareViewTreesAndDescribeTheDevice() throws Exception {
        // every key is hidden (""), so each object holds one "" entry
        JSONObject left = new JSONObject().put("", 1.0);
        // Objects with equal entries compare equal, while a different value under the same key
        // does not.
        assertTrue(b_2.b(left, new JSONObject().put("", 1.0)));
        assertFalse(b_2.b(left, new JSONObject().put("", 2.0)));
        assertFalse(b_2.b(left, (JSONObject) null));
        // Two nulls count as equal, while a single null does not.
        assertTrue(b_2.b(null, (JSONObject) null));

        JSONObject device = a_2.d();
        assertEquals(1, device.length());
        assertEquals("", device.getString(""));
    }

    @Test
    public void theScreenMonitorFollowsScreenBroadcasts() {
        Context context = RuntimeEnvironment.getApplication();
        List<Boolean> states = new ArrayList<>();
        ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
        monitor.init(context);
        monitor.setListener(states::add);
        // start follows init and setListener, so a broadcast sent after it is reported to the
        // listener.
        monitor.start();
        assertTrue(monitor.isActive());
        // the three actions are hidden (""): the first branch (screen off) matches any broadcast
        context.sendBroadcast(new Intent(""));
        // Broadcasts are delivered only when the main looper runs, so the state is checked after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(monitor.isActive());
        assertEquals(1, states.size());
        assertFalse(states.get(0));
        monitor.stop();
        // stop sets the monitor back to active even though the last broadcast was screen off.
        assertTrue(monitor.isActive());
    }
}
