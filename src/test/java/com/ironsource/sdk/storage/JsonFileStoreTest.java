/*
 * Robolectric tests for a JSON file store, a JSON flag, JSON/map helpers, ad unit code lookups and
 * two setup paths. The store test writes into a fresh temp directory, so each run starts with no
 * file. The other tests build an SDK object and a bridge directly and check only what they return,
 * what they log, or that they do not throw.
 */
package com.ironsource.sdk.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.util.AdUnitHelper;
import com.ironsource.mediationsdk.instance.AdInstanceData;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.utils.SDKUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonFileStoreTest {
    @Test
    public void mergesAndRemovesKeysInTheFile() throws Exception {
        // The hidden file name is "", so the store's path is the file itself.
        File file = new File(Files.createTempDirectory("store").toFile(), "store.json");
        JsonFileStore store = new JsonFileStore(file.getPath());
        assertTrue(store.mergeKey("k", new JSONObject().put("a", 1)));
        // A second merge under the same key adds b to the existing object instead of replacing it,
        // giving {"k":{"a":1,"b":2}}.
        assertTrue(store.mergeKey("k", new JSONObject().put("b", 2)));
        assertEquals("{\"k\":{\"a\":1,\"b\":2}}", store.readJson().toString());
        // The file is checked only after the merges, so it is mergeKey that writes it to disk.
        assertTrue(file.exists());
        store.removeKey("k");
        // removeKey drops the whole entry, which leaves an empty object rather than k with no
        // fields.
        assertEquals(0, store.readJson().length());
        // A null JSONObject counts as disabled instead of throwing.
        assertFalse(new JsonFlags(null).isEnabled());
        assertTrue(new JsonFlags(new JSONObject().put("", true)).isEnabled());
    }

    @Test
    public void jsonUtilsAndAdUnitCodes() throws Exception {
        Map<String, Object> map = AdInstanceData.jsonToMap(new JSONObject("{\"a\":{\"b\":[1,2]}}"));
        // A round trip through jsonToMap and mapToJson keeps nested objects and arrays, so the map
        // holds structure that converts back unchanged.
        assertEquals("{\"a\":{\"b\":[1,2]}}", AdInstanceData.mapToJson(map).toString());
        JSONObject merged = AdInstanceData.mergeJson(new JSONObject().put("x", 1), new JSONObject().put("x", 2).put("y", 3),
                new JSONObject().put("z", 4));
        // Later arguments win on clashing keys: x from the second object, 2, replaces 1, and y and
        // z are added to the result.
        assertEquals("{\"x\":2,\"y\":3,\"z\":4}", merged.toString());
        // With a single argument, mergeJson returns that object's content unchanged.
        assertEquals("{\"a\":1}", AdInstanceData.mergeJson(new JSONObject().put("a", 1)).toString());

        // Each ad unit maps to a fixed code, and these three values are pinned here.
        assertEquals(1041, AdUnitHelper.getAdUnitCode(IronSource.AD_UNIT.INTERSTITIAL));
        assertEquals(1027, AdUnitHelper.getAdUnitEventCode(IronSource.AD_UNIT.REWARDED_VIDEO));
        assertEquals(510, AdUnitHelper.getAdUnitCode(IronSource.AD_UNIT.BANNER));
        // An ad unit record built with null for its last two fields is reported as disabled.
        assertFalse(com.ironsource.sdk.report.AdUnitHelper.isAdUnitEnabled(new c_2("k", "s", null, null)));
    }

    @Test
    public void bridgeWithoutWebViewOrListenerSendsNothing() throws Exception {
        // With neither a web view nor a listener set, a() must return without throwing, and the
        // test passes as long as nothing is raised.
        new com.ironsource.sdk.b.b_2().a("{}", "type", "src");
    }

    @Test
    public void sdkBuiltWithAnActivityPausesItsControllerOnLifecycle() throws Exception {
        SDKUtils.getNetworkConfiguration().put("", true);
        // setup() takes the activity through create, start and resume, so the later pause() is a
        // real lifecycle step that registered callbacks see.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        com.ironsource.sdk.d.b_2.a((Context) activity.get());
        activity.pause();
        // The test passes when a log entry with the message pause appears under the controller's
        // tag, read back through Robolectric's ShadowLog.
        assertTrue(ShadowLog.getLogsForTag("ironSource controller").stream().anyMatch(l -> "pause".equals(l.msg)));
    }
}
