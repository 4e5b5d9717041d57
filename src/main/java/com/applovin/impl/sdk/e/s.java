/*
 * Merges every ad entry held in the load context into one video ad. Each entry's chosen child
 * object is folded into running values: a merged object is rebuilt from its section and the
 * previous value, a string field keeps its current value unless the entry supplies one, and click
 * and event items are added to sets. The merged values and the context data then go into the
 * builder. If l.a(ad) finds no failure, a d task is queued with a priority; otherwise the failure
 * code is sent to the listener with -6.
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdType;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;

class s extends a_2
{
    private final com.applovin.impl.a.e a;
    private final AppLovinAdLoadListener c;

    s(final com.applovin.impl.a.e adRequest,
      final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.n sdk) {

        super(StringDecryptor.decrypt(""), sdk);
        this.c = listener;
        this.a = adRequest;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt(""));
        }

        // The entry count only sets the initial capacity of the two sets; they can grow beyond it.
        final int count = a.b().size();

        final HashSet<com.applovin.impl.a.j> clickEventList = new HashSet<>(count);
        final HashSet<com.applovin.impl.a.j> eventList = new HashSet<>(count);

        // Empty strings serve as the starting fallback, so l.a keeps them when no entry has the
        // field.
        String videoUri = "";

        com.applovin.impl.a.i videoMeta = null;
        com.applovin.impl.a.m trackerList = null;
        com.applovin.impl.a.d adSettings = null;
        com.applovin.impl.a.c_2 adUnitGroup = null;

        String videoTitle = "";

        for (final com.applovin.impl.sdk.utils.q entry : a.b()) {
            // The key used for the child object depends on l.a(entry). An entry without that child
            // is logged and skipped.
            final com.applovin.impl.sdk.utils.q adObject =
                    entry.c(StringDecryptor.decrypt(com.applovin.impl.a.l.a(entry) ? "" : ""));

            if (adObject != null) {
                final com.applovin.impl.sdk.utils.q videoMetaObject = adObject.c(StringDecryptor.decrypt(""));
                if (videoMetaObject != null) {
                    // The previous result is passed in, so each later entry's section is merged
                    // into what the earlier entries built.
                    videoMeta = com.applovin.impl.a.i.a(videoMetaObject, videoMeta, b);
                }

                videoUri = com.applovin.impl.a.l.a(adObject, StringDecryptor.decrypt(""), videoUri);

                videoTitle = com.applovin.impl.a.l.a(adObject, StringDecryptor.decrypt(""),
                        videoTitle);

                // Items from the main object and from the optional companion object go into the
                // same clickEventList set, so duplicates collapse.
                com.applovin.impl.a.l.a(adObject.a(StringDecryptor.decrypt("")), clickEventList, a, b);

                final com.applovin.impl.sdk.utils.q companionObject = adObject.b(StringDecryptor.decrypt(""));
                if (companionObject != null) {
                    com.applovin.impl.a.l.a(companionObject.a(StringDecryptor.decrypt("")), clickEventList, a, b);
                }

                final com.applovin.impl.sdk.utils.q adUnitObject = adObject.c(StringDecryptor.decrypt(""));
                if (adUnitObject != null) {
                    adUnitGroup = com.applovin.impl.a.c_2.a(adUnitObject, adUnitGroup, a, b);
                }

                com.applovin.impl.a.l.a(adObject.a(StringDecryptor.decrypt("")), eventList, a, b);

                final com.applovin.impl.sdk.utils.q trackersObject = adObject.b(StringDecryptor.decrypt(""));
                if (trackersObject != null) {
                    // Each child is tried against two shapes in turn: one with a b() sub-object
                    // feeds trackerList, one with a c() sub-object feeds adSettings, and any other
                    // child is only logged.
                    for (final com.applovin.impl.sdk.utils.q trObject : trackersObject.d()) {
                        com.applovin.impl.sdk.utils.q listObject = trObject.b(StringDecryptor.decrypt(""));
                        if (listObject != null) {
                            trackerList = com.applovin.impl.a.m.a(listObject, trackerList, a, b);
                            continue;
                        }

                        listObject = trObject.c(StringDecryptor.decrypt(""));
                        if (listObject != null) {
                            final com.applovin.impl.sdk.utils.q settingsObject = listObject.c(StringDecryptor.decrypt(""));
                            if (settingsObject != null) {
                                adSettings = com.applovin.impl.a.d.a(settingsObject, adSettings, a, b);
                            }
                            // A matching child is consumed even when its inner settings object is
                            // missing.
                            continue;
                        }

                        if (com.applovin.impl.sdk.w.a()) {
                            d(StringDecryptor.decrypt("") + trObject);
                        }
                    }
                }
            } else {
                if (com.applovin.impl.sdk.w.a()) {
                    d(StringDecryptor.decrypt("") + entry);
                }
            }
        }

        final com.applovin.impl.a.a_2 ad = new com.applovin.impl.a.a_2.a_3()
                .a(b)
                .a(a.c())
                .b(a.d())
                .a(a.e())
                .a(a.f())
                .a(videoUri)
                .b(videoTitle)
                .a(videoMeta)
                .a(trackerList)
                .a(adSettings)
                .a(adUnitGroup)
                .a(clickEventList)
                .a(adUnitGroup)
                .b(eventList)
                .a();

        // A null code means the built ad passed validation.
        final com.applovin.impl.a.f failureCode = com.applovin.impl.a.l.a(ad);
        if (failureCode == null) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt("") + ad);
            }

            ad.c().b();
            final d task = new d(ad, b, c);
            // The default is h. Only when setting bj is on does a REGULAR ad get f or an
            // INCENTIVIZED ad get g.
            n.a_2 priority = n.a_2.h;
            if (b.a(com.applovin.impl.sdk.c.b_2.bj).booleanValue()) {
                if (ad.getType() == AppLovinAdType.REGULAR) {
                    priority = n.a_2.f;
                } else if (ad.getType() == AppLovinAdType.INCENTIVIZED) {
                    priority = n.a_2.g;
                }
            }
            b.S().a(task, priority);

        } else {
            // report the validation failure to the listener
            com.applovin.impl.a.l.a(a, c, failureCode, -6, b);
        }
    }
}
