/*
 * Keeps one UrlRuleStore per key so bridges with the same cache key share rules. It also holds a
 * set of marker listeners that are only added and removed here. Keys are checked against the known
 * names given at construction.
 */
package com.bytedance.sdk.component.jsbridge;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

class PolicyManager {
    private Set<Listener> listeners = new HashSet<>();
    private Map<String, UrlRuleStore> stores = new HashMap<>();
    private Collection<String> knownNames;
    private BridgeConfig config;

    PolicyManager(Collection<String> knownNames, BridgeConfig config) {
        this.knownNames = knownNames;
        this.config = config;
    }

    UrlRuleStore getStore(String key) {
        // The key must be a known name or one fixed extra name, otherwise IllegalArgumentException
        // is thrown with the key in the message.
        if (!knownNames.contains(key)
                && !TextUtils.equals(key, com.beldetec.vpn.StringDecryptor.decrypt(""))) {
            throw
                    new IllegalArgumentException(
                            com.beldetec.vpn.StringDecryptor.decrypt("")
                                    + key + com.beldetec.vpn.StringDecryptor.decrypt(""));
        }
        // Passing null json means a new store loads its rules from storage, while an existing
        // store is returned unchanged.
        return getOrCreateStore(key, null);
    }

    /**
     * 移除一个Listener
     */
    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Declares no methods; it serves only as a type for the listener set.
     */
    interface Listener {}

    /**
     * 添加一个Listener
     */
    void addListener(Listener listener) {
        listeners.add(listener);
    }
    private UrlRuleStore getOrCreateStore(String name, JSONObject json) {
        UrlRuleStore store = stores.get(name);
        // A new store takes its cache size, storage and executor from config. An existing store is
        // reloaded only when json is non-null.
        if (store == null) {
            store = new UrlRuleStore(
                    name,
                    config.getCacheSize(),
                    config.getStorage(),
                    config.getExecutor(),
                    json);
            stores.put(name, store);
        } else if (json != null) {
            store.update(json);
        }
        return store;
    }


}
