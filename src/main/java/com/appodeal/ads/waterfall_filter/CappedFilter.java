/*
 * Drops line items from an ad waterfall according to per-network caps read from a capping array.
 * The constructor fills three per-network maps: a primary quota, a secondary quota and an
 * impression limit. Each call to a() does four things in order. It adds the ad ids from the sink's
 * two lists to the counts map and passes the list to b_2.d. It then resets some tallies in
 * removeBlocked. Last, it walks the combined list and removes items that are over a cap or past a
 * quota. The counts map lives in the instance, so tallies build up across calls, while the quotas
 * start fresh on every call.
 */
package com.appodeal.ads.waterfall_filter;

import android.text.TextUtils;

import com.appodeal.ads.i1;
import com.appodeal.ads.k0;
import com.appodeal.ads.u;
import com.appodeal.ads.utils.campaign_frequency.b_2;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CappedFilter extends f {

    /**
     * Most non-secondary items kept per network name in one pass; a network missing from this map
     * has no primary quota.
     */
    private final Map<String, Integer> primaryLimits = new HashMap<>();
    private final Map<String, Integer> secondaryLimits = new HashMap<>();
    /**
     * Impression limit per network name, compared against the counts map; a network missing from
     * this map is ignored entirely by both passes.
     */
    private final Map<String, Integer> limits = new HashMap<>();
    /**
     * Tally per ad id, built up by countIds over every call to a().
     */
    private final Map<String, Integer> counts = new HashMap<>();

    CappedFilter(JSONArray capping) {
        if (capping != null && capping.length() > 0) {
            for (int i = 0; i < capping.length(); i++) {
                JSONObject entry = capping.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                // An entry missing any one of the four required keys adds no limits, so a network
                // is capped only when all four are present.
                if (!entry.has(StringDecryptor.decrypt("")) ||
                        !entry.has(StringDecryptor.decrypt("")) ||
                        !entry.has(StringDecryptor.decrypt("")) ||
                        !entry.has(StringDecryptor.decrypt(""))) {
                    continue;
                }
                String networkName = entry.optString(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(networkName)) {
                    // Because has() passed, the Integer.MAX_VALUE fallback applies only when a
                    // value is not numeric, which makes that cap unlimited.
                    primaryLimits.put(networkName, entry.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE));
                    secondaryLimits.put(networkName, entry.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE));
                    limits.put(networkName, entry.optInt(StringDecryptor.decrypt(""), Integer.MAX_VALUE));
                }
            }
        }
    }

    /**
     * Treats a missing key as 0, which lets callers count ids they have never seen.
     */
    private <T> int countOf(Map<T, Integer> map, T key) {
        Integer val = map.get(key);
        return val != null ? val : 0;
    }

    /**
     * For each capped network, counts the entries still under the limit (the blocked* maps) and
     * collects the ids at or over it (the failed* maps). If a network has no secondary entry under
     * its limit, its capped secondary ids are removed from counts, so they count as 0 in the pass
     * that follows. Example: limit 2, secondary ids x with count 2 and y with count 3 gives an
     * under-limit count of 0, so x and y are reset and both survive.
     */
    private void removeBlocked(List<JSONObject> combined) {
        if (counts.isEmpty()) {
            return;
        }
        Map<String, Integer> blockedPrimary = new HashMap<>();
        Map<String, Integer> blockedSecondary = new HashMap<>();
        Map<String, List<String>> failedPrimary = new HashMap<>();
        Map<String, List<String>> failedSecondary = new HashMap<>();
        // Seeds an empty list for every capped network, so the get() calls below never return
        // null: entries reach them only if limits contains their network.
        for (Map.Entry<String, Integer> entry : limits.entrySet()) {
            blockedPrimary.put(entry.getKey(), 0);
            blockedSecondary.put(entry.getKey(), 0);
            failedPrimary.put(entry.getKey(), new ArrayList<>());
            failedSecondary.put(entry.getKey(), new ArrayList<>());
        }
        for (JSONObject entry : combined) {
            String networkName = entry.optString(StringDecryptor.decrypt(""));
            String networkAdId = entry.optString(StringDecryptor.decrypt(""));
            boolean secondary = entry.optBoolean(StringDecryptor.decrypt(""), false);
            if (TextUtils.isEmpty(networkName) || TextUtils.isEmpty(networkAdId) ||
                    !limits.containsKey(networkName)) {
                continue;
            }
            int limit = countOf(limits, networkName);
            int impressionCount = countOf(counts, networkAdId);
            if (impressionCount >= limit) {
                if (secondary) {
                    List<String> blockedIds = failedSecondary.get(networkName);
                    blockedIds.add(networkAdId);
                    failedSecondary.put(networkName, blockedIds);
                } else {
                    List<String> blockedIds = failedPrimary.get(networkName);
                    blockedIds.add(networkAdId);
                    failedPrimary.put(networkName, blockedIds);
                }
            } else {
                if (secondary) {
                    blockedSecondary.put(networkName, countOf(blockedSecondary, networkName) + 1);
                } else {
                    blockedPrimary.put(networkName, countOf(blockedPrimary, networkName) + 1);
                }
            }
        }
        for (Map.Entry<String, Integer> entry : blockedSecondary.entrySet()) {
            if (entry.getValue() == 0) {
                List<String> blockedIds = failedSecondary.get(entry.getKey());
                if (blockedIds != null && !blockedIds.isEmpty()) {
                    counts.keySet().removeAll(blockedIds);
                }
            }
        }
    }

    @Override
    public void a(WaterfallState state, List<JSONObject> combined, k0 sink) {
        // With a null sink no new impressions are counted, but the existing tallies still apply.
        if (sink != null) {
            countIds(sink.N0());
            countIds(sink.O0());
        }

        b_2.d(combined);
        removeBlocked(combined);

        Iterator<JSONObject> iterator = combined.iterator();
        // Fresh copies, so each call starts from the full quota instead of what the last call
        // left.
        Map<String, Integer> primaryRemaining = new HashMap<>(primaryLimits);
        Map<String, Integer> secondaryRemaining = new HashMap<>(secondaryLimits);

        while (iterator.hasNext()) {
            JSONObject entry = iterator.next();
            String networkName = entry.optString(StringDecryptor.decrypt(""));
            String networkAdId = entry.optString(StringDecryptor.decrypt(""));
            boolean secondary = entry.optBoolean(StringDecryptor.decrypt(""), false);
            // Items without a network name or ad id, or from networks without limits, stay in the
            // list untouched.
            if (TextUtils.isEmpty(networkName) || TextUtils.isEmpty(networkAdId) ||
                    !limits.containsKey(networkName)) {
                continue;
            }
            int limit = countOf(limits, networkName);
            int numberOfPreviousImpressions = countOf(counts, networkAdId);
            // Only secondary items are checked against the impression limit here, and that removal
            // does not use up the secondary quota. Primary items are limited only by the primary
            // quota.
            if (secondary && numberOfPreviousImpressions >= limit) {
                iterator.remove();
            } else if (secondary && secondaryRemaining.containsKey(networkName)) {
                int remaining = countOf(secondaryRemaining, networkName);
                if (remaining > 0) {
                    remaining -= 1;
                    secondaryRemaining.put(networkName, remaining);
                } else {
                    iterator.remove();
                }
            } else if (!secondary && primaryRemaining.containsKey(networkName)) {
                int remaining = countOf(primaryRemaining, networkName);
                if (remaining > 0) {
                    remaining -= 1;
                    primaryRemaining.put(networkName, remaining);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Adds one to the tally of each id in list order. If any element reports i1.a, the last id is
     * not counted but removed from counts instead. Example: ids [a, b, c] with one element at i1.a
     * increments a and b and clears c.
     */
    private <T extends u> void countIds(List<T> sinks) {
        JSONArray ids = collectIds(sinks);
        if (ids != null) {
            boolean last = hasFailed(sinks);
            int limit = ids.length();
            if (last) {
                limit -= 1;
            }
            for (int i = 0; i < limit; i++) {
                String id = ids.optString(i);
                if (!TextUtils.isEmpty(id)) {
                    int counter = 0;
                    if (counts.containsKey(id)) {
                        counter = countOf(counts, id);
                    }
                    counter += 1;
                    counts.put(id, counter);
                }
            }
            if (last) {
                String id = ids.optString(ids.length() - 1);
                if (!TextUtils.isEmpty(id)) {
                    counts.remove(id);
                }
            }
        }
    }

    /**
     * Copies each element's getId() into a new array, keeping the same order and length as the
     * list.
     */
    private <T extends u> JSONArray collectIds(List<T> collection) {
        JSONArray ids = new JSONArray();
        for (int i = 0; i < collection.size(); i++) {
            ids.put(collection.get(i).getId());
        }
        return ids;
    }

    /**
     * True when any element, not only the last, has result i1.a.
     */
    private <T extends u> boolean hasFailed(List<T> sinks) {
        for (int i = 0; i < sinks.size(); i++) {
            if (sinks.get(i).getRequestResult() == i1.a) {
                return true;
            }
        }
        return false;
    }
}
