/*
 * Checks the JS bridge policy pieces. It covers which JsMessage shapes count as invalid, how
 * UrlInterceptor answers listed and unlisted hosts, and that an empty resolve in a RequestTask
 * reaches onSuccess. It also checks that PolicyManager reuses one UrlRuleStore per name, that
 * UrlRuleStore takes its rules from storage, defaults or an update, and that a handler whose rules
 * never load replies with code 0. The storage stubs either do nothing, so no rules ever arrive, or
 * call back at once with a fixed rule text.
 */
package com.bytedance.sdk.component.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgePolicyTest {
    @Test
    public void messagesNeedANamespaceAndAClassName() {
        assertTrue(JsMessage.isInvalid(null));
        // Expected invalid: null, a message from create with a callback id and -1, and one with a
        // namespace but no class name; with a class name and method added it becomes valid, and
        // the builder sets code 1.
        assertTrue(JsMessage.isInvalid(JsMessage.create("cb", -1)));
        assertTrue(JsMessage.isInvalid(JsMessage.builder().setNamespace("ns").build()));
        JsMessage ok = JsMessage.builder().setNamespace("ns").setClassName("cls").setMethod("m").build();
        assertFalse(JsMessage.isInvalid(ok));
        assertEquals(1, ok.code);
    }

    @Test
    public void listedHostsAreAllowedAndOthersGetNoPolicy() throws Exception {
        ApiMethod<Object, Object> method = new ApiMethod<Object, Object>() {
            @Override
            public Object a(Object params, f request) {
                return null;
            }
        };
        method.a("getAppInfo");
        // The first argument is null, the second set holds the one listed host and the third set
        // is empty.
        UrlInterceptor interceptor = new UrlInterceptor(null, Collections.singleton("example.com"), new HashSet<String>());
        assertEquals(Policy.ALLOW, interceptor.resolve(false, "https://example.com/page", method));
        // An unlisted host and a string that does not parse as a URL both get null, meaning no
        // policy at all rather than a deny.
        assertNull(interceptor.resolve(false, "https://other.org/page", method));
        assertNull(interceptor.resolve(false, "not a url", method));
    }

    @Test
    public void anEmptyResolveReachesTheSuccessCallback() throws Exception {
        final StringBuilder calls = new StringBuilder();
        RequestTask<Object, Object> task = new RequestTask<Object, Object>() {
            @Override
            protected void run(Object args, f request) {
                // The assertion follows execute with no wait, so onSuccess must fire on the
                // calling thread; with a null reply the recorded text reads success:null.
                resolveEmpty();
            }

            @Override
            protected void onCancel() {
            }
        };
        task.execute(null, new f(), new RequestTask.Callback() {
            public void onSuccess(Object reply) { calls.append("success:").append(reply); }
            public void onError(Throwable error) { calls.append("error:").append(error); }
        });
        assertEquals("success:null", calls.toString());
    }

    @Test
    public void aPolicyManagerHandsOutOneStorePerKnownName() {
        final BridgeConfig.Storage storage = new BridgeConfig.Storage() {
            public void load(String key, LoadCallback callback) { }
            public void save(String key, String value) { }
        };
        PolicyManager manager = new PolicyManager(Collections.singleton("rules"), new BridgeConfig() {
            @Override
            public Storage getStorage() { return storage; }
        });
        // The listener needs no overrides; registering it must not get in the way of getStore.
        manager.addListener(new PolicyManager.Listener() { });
        UrlRuleStore store = manager.getStore("rules");
        assertNotNull(store);
        // assertSame rather than assertEquals: a second lookup under the same name must return the
        // very same store object.
        assertSame(store, manager.getStore("rules"));
    }

    @Test
    public void aStoreWithoutDefaultsUsesTheRulesItsStorageLoads() {
        // The rule keys are hidden (empty): rules are filed under the host's last two characters,
        // and a rule's pattern and policy are read from the same value.
        BridgeConfig.Storage storage = new BridgeConfig.Storage() {
            // The callback fires synchronously inside load, so the rules are in place by the time
            // load returns.
            public void load(String key, LoadCallback callback) { callback.onLoad("{\"\":{\"om\":[{\"\":\"allow\"}]}}"); }
            public void save(String key, String value) { }
        };
        // The last two arguments are null, so the ALLOW below can only come from the storage
        // callback.
        UrlRuleStore store = new UrlRuleStore("rules", 0, storage, null, null);
        assertEquals(Policy.ALLOW, store.resolve("https://example.com/allow", new HashSet<String>()).policy);
    }

    @Test
    public void updatedRulesReplaceThePoliciesResolvedBefore() throws Exception {
        BridgeConfig.Storage storage = new BridgeConfig.Storage() {
            public void load(String key, LoadCallback callback) { }
            public void save(String key, String value) { }
        };
        // This storage never calls back, so the first ALLOW comes from the defaults passed as the
        // last argument.
        UrlRuleStore store = new UrlRuleStore("rules", 0, storage, null,
                new JSONObject("{\"\":{\"om\":[{\"\":\"allow\"}]}}"));
        assertEquals(Policy.ALLOW, store.resolve("https://example.com/allow", new HashSet<String>()).policy);
        // The update has the same shape with deny, and the same URL then resolves to DENY, so
        // policies resolved earlier are not kept.
        store.update(new JSONObject("{\"\":{\"om\":[{\"\":\"deny\"}]}}"));
        assertEquals(Policy.DENY, store.resolve("https://example.com/allow", new HashSet<String>()).policy);
    }

    @Test
    public void aCallBeforeTheRulesLoadIsAnsweredWithAnError() {
        final StringBuilder replies = new StringBuilder();
        AbstractRequestHandler handler = new AbstractRequestHandler() {
            // getHostName returns a full page URL here.
            protected String getHostName() { return "https://example.com/page"; }
            protected void onResponse(String message) { replies.append(message); }
            protected Context createContext(BridgeBuilder builder) { return null; }
            protected void configure(BridgeBuilder builder) { }
        };
        BridgeConfig.Storage storage = new BridgeConfig.Storage() {
            public void load(String key, LoadCallback callback) { }
            public void save(String key, String value) { }
        };
        // The storage never calls its callback, so the store's rules stay unloaded for the whole
        // test.
        handler.initialize(new BridgeBuilder().setAsync(true), new UrlRuleStore("rules", 0, storage, null, null));
        handler.dispatcher.registerMethod("getAppInfo", new ApiMethod<Object, Object>() {
            @Override
            public Object a(Object params, f request) {
                return null;
            }
        });
        // The message carries only a method name and a callback id, and getAppInfo is registered
        // just above, so the code 0 reply comes from the missing rules rather than from an unknown
        // method.
        handler.dispatchRequest(JsMessage.builder().setMethod("getAppInfo").setCallbackId("1").build());
        assertTrue(replies.toString().contains("\"code\":0"));
    }
}
