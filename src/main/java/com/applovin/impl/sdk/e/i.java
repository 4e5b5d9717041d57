/*
 * Loads ads for a list of ad unit ids: the first id picks the target, and a() sends the whole list
 * as one request parameter. Response parsing and failure reporting are inherited from j, which
 * reads h() when it builds the response object.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i extends j {

private final List<String> c;

public i(
        List<String> adUnitIds,
        AppLovinAdLoadListener listener,
        com.applovin.impl.sdk.n core) {
    super(com.applovin.impl.sdk.ad.d.a(a(adUnitIds)),
            null,
            listener,
            StringDecryptor.decrypt(""),
            core);


    this.c = Collections.unmodifiableList(adUnitIds);
}

/**
 * Runs before the superclass constructor, so a null or empty list fails with
 * IllegalArgumentException before any field is set.
 */
private static String a(List<String> adUnitIds) {
    if (adUnitIds != null && !adUnitIds.isEmpty()) {
        return adUnitIds.get(0);
    } else {
        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }
}

@Override
protected Map<String, String> a() {
    final Map<String, String> requestParams = new HashMap<>(1);

    String id_list = CollectionUtils.implode(c, c.size());
    requestParams.put(StringDecryptor.decrypt(""), id_list);

    return requestParams;
}

@Override
protected com.applovin.impl.sdk.ad.b_2 h() {
    return com.applovin.impl.sdk.ad.b_2.d;
}
}
