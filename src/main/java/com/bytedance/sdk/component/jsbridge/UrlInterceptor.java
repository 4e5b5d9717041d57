/*
 * Decides whether a request from a page URL may run, by combining local host lists, an optional
 * URL filter and, in async mode, the rules in a UrlRuleStore. resolve builds a local verdict
 * first, then asks the store; a non-null store verdict replaces the local one. All matching
 * methods are synchronized on the instance.
 */
package com.bytedance.sdk.component.jsbridge;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

class UrlInterceptor {
    private final UrlRuleStore policy;
    private final Set<String> allowedHosts;
    private final Set<String> deniedHosts;
    private BridgeConfig.UrlFilter interceptor;
    /**
     * Taken from the static field when the instance is created, so a manager set later is never
     * seen here.
     */
    private final PolicyManager policyManager = JsBridge.policyManager;

    UrlInterceptor(UrlRuleStore policy, Set<String> allowedHosts, Set<String> deniedHosts) {
        this.policy = policy;
        // The sets are copied, so later changes to the builder's sets do not affect this
        // interceptor.
        this.allowedHosts = new LinkedHashSet<>(allowedHosts);
        this.deniedHosts = new LinkedHashSet<>(deniedHosts);
    }

    final synchronized Policy resolve(boolean isAsyncMode, String origin, Request2 request)
            throws UrlRuleStore.PolicyException {
        Policy policy = null;
        // Origins without a host, such as "about:blank", return null before any list is checked.
        Uri uri = Uri.parse(origin);
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        // This checks the request's name, not the host, against the denied set; the allowed-host
        // loop below can still overwrite this DENY with ALLOW.
        if (deniedHosts.contains(request.getName())) {
            policy = Policy.DENY;
        }
        for (String str : allowedHosts) {
            // A host matches if it equals an entry, or if it ends with a fixed separator followed
            // by the entry, which lets subdomains of an allowed host match.
            if (uri.getHost().equals(str)
                    || host.endsWith(com.beldetec.vpn.StringDecryptor.decrypt("bg==") + str)) {
                policy = Policy.ALLOW;
                break;
            }
        }
        // The filter is consulted only when neither list gave a verdict. If it excludes this
        // request, resolve returns null immediately and the store is never asked.
        if (policy == null && interceptor != null) {
            if (interceptor.matches(origin)) {
                if (interceptor.excludes(origin, request.getName())) {
                    return null;
                }
                policy = Policy.ALLOW;
            }
        }
        // In sync mode matchWithoutStore always yields null, so the local verdict is returned
        // unchanged.
        Policy result = isAsyncMode
                ? matchWithStore(origin, request) :
                matchWithoutStore(origin, request);
        if (result != null) {
            return result;
        }
        return policy;
    }

    final synchronized Policy matchWithoutStore(String url, Request2 request) {
        return match(url, request, false);
    }

    /**
     * 移除一个Listener
     */
    void removeListener(PolicyManager.Listener listener) {
        if (policyManager != null) {
            policyManager.removeListener(listener);
        }
    }


    final synchronized Policy matchWithStore(String url, Request2 request)
            throws UrlRuleStore.PolicyException {
        return match(url, request, true);
    }
    void setInterceptor(BridgeConfig.UrlFilter interceptor) {
        this.interceptor = interceptor;
    }
    void addListener(PolicyManager.Listener listener) {
        if (policyManager != null) {
            policyManager.addListener(listener);
        }
    }
    private Policy match(String url, Request2 request, boolean isAsync) {
        // A PolicyException from the store, thrown before its rules are loaded, passes up through
        // here because it is unchecked.
        if (isAsync && policy != null) {
            UrlRuleStore.MatchResult result = policy.resolve(url, allowedHosts);
            // Order matters: a denied name returns null even if the same name is also allowed, and
            // an allowed name returns ALLOW whatever rank the URL's policy has.
            if (result.deniedNames.contains(request.getName())) {
                return null;
            }
            if (result.allowedNames.contains(request.getName())) {
                return Policy.ALLOW;
            }
            // A URL policy ranked below the request's required policy in Policy's declared order
            // gives null rather than a weaker grant.
            if (result.policy.compareTo(request.getPolicy()) < 0) {
                return null;
            }
            return result.policy;
        }
        return null;
    }
}
