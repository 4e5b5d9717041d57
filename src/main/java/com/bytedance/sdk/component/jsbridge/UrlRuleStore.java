/*
 * Holds per-domain URL rules for one named configuration and answers what a URL may do. Rules come
 * either from a given JSON config, which is also saved, or from storage through a load callback.
 * Until a load finishes, rule lookups throw PolicyException. resolve normalizes the URL, lets
 * allowed hosts pass straight away, and otherwise combines every rule of the URL's root domain
 * that matches. Results are kept in an LRU cache keyed by the normalized origin, and each reload
 * clears that cache.
 */
package com.bytedance.sdk.component.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UrlRuleStore {
    private final LruCache<String, MatchResult> cache;
    /**
     * Maps a root domain to its rules in JSON order. It is replaced wholesale by loadRules.
     */
    private final Map<String, List<Rule>> rules = new ConcurrentHashMap<>();
    private final String name;
    private final BridgeConfig.Storage storage;
    /**
     * Set by loadRules even after a parse error, so a broken config still counts as loaded, with
     * whatever rules were parsed before the error.
     */
    private volatile boolean loaded = false;

    UrlRuleStore(String name, int cacheSize, BridgeConfig.Storage storage,
            Executor executor, JSONObject defaultConfig) {
        this.name = name;
        // A size of zero or below falls back to 16 entries.
        this.cache = cacheSize <= 0 ? new LruCache<>(16) : new LruCache<>(cacheSize);
        this.storage = storage;
        if (defaultConfig == null) {
            // If the callback never runs, loaded stays false and every rule lookup throws
            // PolicyException. Text that fails to parse is only logged, which has the same effect.
            storage.load(buildKey(name), new BridgeConfig.Storage.LoadCallback() {
                @Override
                public void onLoad(String value) {
                    try {
                        loadRules(new JSONObject(value));
                    } catch (JSONException e) {
                        Logger2.error(com.beldetec.vpn.StringDecryptor.decrypt("") + value, e);
                    }
                }
            });
        } else {
            update(defaultConfig);
        }
    }

    private void loadRules(JSONObject json) {
        // Both are cleared first, so cached results from the old rules cannot outlive a reload.
        rules.clear();
        cache.evictAll();
        try {
            JSONObject object = json.getJSONObject(com.beldetec.vpn.StringDecryptor.decrypt(""));
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String domain = iterator.next();
                JSONArray ruleArray = object.getJSONArray(domain);
                final List<Rule> paths = new LinkedList<>();
                // The list is stored before its rules are parsed, so an error in the middle keeps
                // the rules already added for this domain.
                rules.put(domain, paths);
                for (int i = 0; i < ruleArray.length(); i++) {
                    paths.add(parseRule(ruleArray.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            Logger2.error(com.beldetec.vpn.StringDecryptor.decrypt("") + json.toString(), e);
        }
        loaded = true;
    }
    /**
     * A domain with no rules returns null, which callers treat as no match.
     */
    private List<Rule> getRules(String key) throws PolicyException {
        if (!loaded) {
            throw new PolicyException(com.beldetec.vpn.StringDecryptor.decrypt(""));
        }
        return rules.get(key);
    }

    private static String buildKey(String name) {
        return com.beldetec.vpn.StringDecryptor.decrypt("") + name;
    }
    /**
     * Loads the rules, then saves the same JSON under the store's key, so the next store built
     * from storage for this name gets the config.
     */
    void update(JSONObject defaultConfig) {
        loadRules(defaultConfig);
        storage.save(buildKey(name), defaultConfig.toString());
    }

    MatchResult resolve(String url, Set<String> allowed) {
        Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        final String authority = uri.getAuthority();
        final String path = uri.getPath();
        String origin = new Uri.Builder()
                                        .scheme(scheme)
                                        .authority(authority)
                                        .path(path)
                                        .toString();

        MatchResult result = new MatchResult();
        // An empty authority is denied at once without touching the cache or the rules.
        if (authority == null || authority.isEmpty()) {
            result.policy = Policy.DENY;
            return result;
        }
        // Allowed hosts return ALLOW before the cache is checked, and this result is never cached.
        for (String d : allowed) {
            if (authority.equals(d)
                    || authority.endsWith(com.beldetec.vpn.StringDecryptor.decrypt("") + d)) {
                result.policy = Policy.ALLOW;
                return result;
            }
        }
        MatchResult cached = cache.get(origin);
        if (cached != null) {
            return cached;
        }
        return lookupRules(origin);
    }

    /**
     * pattern and policy are required; if either is missing, getString throws and loadRules stops.
     * The allow and deny name lists are optional and become empty lists.
     */
    private static Rule parseRule(JSONObject object) throws JSONException {
        Rule rule = new Rule();
        rule.pattern = Pattern.compile(object.getString(com.beldetec.vpn.StringDecryptor.decrypt("")));
        rule.policy = Policy.parse(object.getString(
                com.beldetec.vpn.StringDecryptor.decrypt("")));
        rule.allowedNames = new ArrayList<>();
        JSONArray allowArray = object.optJSONArray(com.beldetec.vpn.StringDecryptor.decrypt(""));
        if (allowArray != null) {
            for (int i = 0; i < allowArray.length(); i++) {
                String name = allowArray.getString(i);
                rule.allowedNames.add(name);
            }
        }
        rule.deniedNames = new ArrayList<>();
        JSONArray denyArray = object.optJSONArray(com.beldetec.vpn.StringDecryptor.decrypt(""));
        if (denyArray != null) {
            for (int i = 0; i < denyArray.length(); i++) {
                String name = denyArray.getString(i);
                rule.deniedNames.add(name);
            }
        }
        return rule;
    }

    // 取拆分后的最后两段, 不足两段时返回null
    private static String rootDomain(String host) {
        if (host == null) {
            return null;
        }
        String[] domains = host.split(com.beldetec.vpn.StringDecryptor.decrypt(""));
        if (domains.length < 2) {
            return null;
        }
        // A two-segment host is returned as it is, for example a host with parts x and y; three or
        // more segments are joined back from the last two, so parts w, x and y give x and y.
        if (domains.length == 2) {
            return host;
        }
        return domains[domains.length - 2]
                + com.beldetec.vpn.StringDecryptor.decrypt("")
                + domains[domains.length - 1];
    }

    private MatchResult lookupRules(String origin) throws PolicyException {
        MatchResult result = new MatchResult();
        Uri uri = Uri.parse(origin);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        String domain = rootDomain(host);
        // The authority may include a port, and it goes into rootDomain as it is.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host) || domain == null) {
            result.policy = Policy.DENY;
            return result;
        }
        // getRules throws PolicyException here if no load has finished, and that exception
        // propagates out of resolve.
        List<Rule> paths = getRules(domain);
        if (paths == null) {
            // An unknown root domain gives the default DENY result, and it is not cached.
            return result;
        }
        for (Rule p : paths) {
            // find() allows a match anywhere in the normalized origin, not only for the whole
            // string.
            if (p.pattern.matcher(origin).find()) {
                // The result keeps the highest-ranked policy among the matching rules, in Policy's
                // declared order, starting from DENY. Name lists from every matching rule are
                // merged.
                if (p.policy.compareTo(result.policy) >= 0) {
                    result.policy = p.policy;
                }
                result.allowedNames.addAll(p.allowedNames);
                result.deniedNames.addAll(p.deniedNames);
            }
        }
        // Cached even if no rule matched, so the DENY default is reused until the next reload.
        cache.put(origin, result);
        return result;
    }

    private static final class Rule {
        Pattern pattern;
        Policy policy;
        List<String> allowedNames, deniedNames;
    }

    static class PolicyException extends IllegalStateException {

        PolicyException(String s) {
            super(s);
        }
    }
    /**
     * The default DENY with empty name sets is returned when no rule applies.
     */
    static final class MatchResult {
        Policy policy = Policy.DENY;
        Set<String> allowedNames = new HashSet<>();
        Set<String> deniedNames = new HashSet<>();
    }
}
