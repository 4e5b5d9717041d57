/*
 * Covers deep link parsing, reading a referrer from a file, wrapping a referrer as JSON, parsing a
 * purchase record, and tracking a referrer that was already sent. Each test builds its helper on
 * the Robolectric application.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferrerTest {
    @Test
    public void deepLinkFallsBackToTheWholeUri() {
        Application app = RuntimeEnvironment.getApplication();
        DeepLinkParser parser = DeepLinkParser.create(EventTracker.create(t0.s(), null, app));
        // A null intent and an intent without data both give null.
        assertNull(parser.parseDeepLink(null));
        assertNull(parser.parseDeepLink(new Intent()));
        Intent intent = new Intent().setData(Uri.parse("myapp://open?campaign=spring"));
        // With a data URI set, the whole URI string is returned unchanged.
        assertEquals("myapp://open?campaign=spring", parser.parseDeepLink(intent));
    }

    @Test
    public void referrerIsReadFromFileAndWrappedAsJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReferrerResolver resolver = ReferrerResolver.create(null, t0.s(), app);
        File file = File.createTempFile("referrer", ".txt");
        // The file has one line for another app and one line that starts with this app's package
        // name followed directly by the referrer; only the text after the package name is
        // returned.
        Files.write(file.toPath(), ("other.app=x\n" + app.getPackageName() + "utm_source=test\n").getBytes());
        assertEquals("utm_source=test", resolver.readReferrerFromFile(file.getPath()));
        // A missing file gives null rather than an exception.
        assertNull(resolver.readReferrerFromFile(file.getPath() + ".missing"));

        ReferrerResolver.ReferrerResult json = ReferrerResolver.buildResult(1, "{\"a\":1}", "src");
        // A value that is already JSON stays that object, so a reads back as 1.
        assertEquals(1, new JSONObject(json.value).getInt("a"));
        // Plain query text is wrapped inside a JSON object, and the source is kept as given.
        ReferrerResolver.ReferrerResult plain = ReferrerResolver.buildResult(2, "utm_source=test", "src");
        assertEquals("utm_source=test", new JSONObject(plain.value).getString(""));
        assertEquals("src", plain.source);
    }

    @Test
    public void purchaseRecordNeedsItsHiddenKey() {
        // A record without the expected key, or text that is not JSON, gives null instead of
        // throwing.
        assertNull(ReferrerData.parse("{\"productId\":\"sku\"}", "sig", 5));
        assertNull(ReferrerData.parse("not json", "sig", 5));
        ReferrerData data = ReferrerData.parse("{\"\":\"sku\"}", "sig", 5);
        assertEquals("sku", data.getCampaign());
        assertTrue(data.hasCampaign());
        assertEquals("sig", data.getSource());
        // The signature comes back as the source and 5 as the install time, both unchanged.
        assertEquals(5, data.getInstallTime());
        // Text that is not a purchase gives null.
        assertNull(BillingSkuLoader.parsePurchase("not a purchase"));
        // setClickTime returns the record itself, so the call chains and the click time is then
        // set.
        assertFalse(data.setClickTime(7).getClickTime() == null);
    }

    @Test
    public void trackingAnAlreadySentReferrerStillRunsTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        // Marking the referrer as sent first puts the handler on its already-sent path.
        SharedPrefsStore.getInstance(app).markReferrerSent();
        boolean[] ran = new boolean[1];
        new InstallReferrerHandler(null, null, app).trackReferrer("utm_source=test", () -> ran[0] = true);
        // The callback still runs on that path, so a caller waiting on it can continue.
        assertTrue(ran[0]);
    }
}
