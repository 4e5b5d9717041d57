/*
 * Parses an XML document with an XmlPullParser into g2 items carrying audio or video media, a2
 * entries, tracking statistics and, for nested sections, a new q1 handed back to the parent
 * section d. c(String) is the entry point: it seeds shared lists from d, then walks from the root
 * element to a section element. From there control takes either a nested branch, a(parser, depth),
 * or an inline branch, g(parser), which finishes its items through b(). Every level reads children
 * with the same loop: l() moves to the next tag, a matching name goes to a handler, and any other
 * element is passed over by n(). Handlers share the mutable fields e, f, g, h, k, l and m, and no
 * list is ever cleared, so a second c(String) call on one instance adds to the results of the
 * first.
 */
package com.my.target;

import android.text.TextUtils;
import android.util.Xml;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.VideoData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds the state of one parse; T only types the g2 items collected in i and returned by c().
 */
public class i4<T extends u1> {
    /**
     * Media types accepted for video files; e(parser, banner) needs an exact, case-sensitive match
     * with one of these three entries.
     */
    public static final String[] a = {StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")};
    /**
     * Accepted type attribute values for d(parser); it is searched with Arrays.binarySearch, so
     * its entries must stay sorted in natural String order.
     */
    public static final String[] b = {StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    // Set while a nested section is read; no banners are created then
    public boolean j;
    /**
     * Text read in d(parser), used as the CTA text whenever d.j() is empty.
     */
    public String k;
    /**
     * Section built by a(parser, depth) when a URL was found; stays null otherwise and is returned
     * by d().
     */
    public q1 l;
    /**
     * b3 stats from d.n() plus those read by f(parser); only the first finished item receives
     * them, and a nested section receives all of them.
     */
    public final ArrayList<b3> e = new ArrayList<>();
    /**
     * a3 stats given as a percentage while no duration was known; b() resolves them against each
     * finished item's duration.
     */
    public final ArrayList<a3> f = new ArrayList<>();
    /**
     * a2 entries from d.i() plus those parsed here; every finished item and any nested section
     * receive all of them.
     */
    public final ArrayList<a2> g = new ArrayList<>();
    /**
     * Stats read while no target item existed; b() and a(parser, depth) pass them on.
     */
    public final ArrayList<b3> h = new ArrayList<>();
    /**
     * Finished items that passed the duration and media checks in a(parser, id).
     */
    public final ArrayList<g2<T>> i = new ArrayList<>();
    /**
     * Supplies getFormat(), which picks the media parser, and getVideoQuality(), which picks among
     * video candidates.
     */
    public final a_2 c;
    /**
     * Parent section: the source of seeded lists, nesting depth and copied values, and the
     * receiver of any nested section l.
     */
    public final q1 d;
    /**
     * Starts as whatever d.p() returns; i(parser) creates one only when it is null, then appends
     * scripts to its c list.
     */
    public o2 m;

    /**
     * parentSection must be non-null, because p() is called on it right away.
     */
    public i4(a_2 adConfig, q1 parentSection) {
        this.c = adConfig;
        this.d = parentSection;
        m = parentSection.p();
    }

    public static <T extends u1> i4<T> a(a_2 adConfig, q1 parentSection) {
        return new i4<>(adConfig, parentSection);
    }

    /**
     * Applies three regex replacements in order, then trims; it is used on media URLs and tracking
     * links taken from element text.
     */
    public static String a(String text) {
        return text.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                .replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                .replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).trim();
    }

    /**
     * Reads the attribute without a namespace; XmlPullParser returns null when the attribute is
     * absent.
     */
    public static String a(String name, XmlPullParser parser) {
        return parser.getAttributeValue(null, name);
    }

    // Returns Integer.MIN_VALUE when the parser fails
    public static int j(XmlPullParser parser) {
        try {
            return parser.getEventType();
        } catch (Throwable e) {
            e0.a(e.getMessage());
            // Integer.MIN_VALUE matches no XmlPullParser event code, so every loop testing for 2
            // or 1 stops on it instead of spinning.
            return Integer.MIN_VALUE;
        }
    }

    // Returns Integer.MIN_VALUE when the parser fails
    public static int k(XmlPullParser parser) {
        try {
            return parser.next();
        } catch (Throwable e) {
            e0.a(e.getMessage());
            return Integer.MIN_VALUE;
        }
    }

    // Returns Integer.MIN_VALUE when the parser fails
    public static int l(XmlPullParser parser) {
        try {
            return parser.nextTag();
        } catch (Throwable e) {
            e0.a(e.getMessage());
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Reads the text of the current element. When text follows (event 4), it takes it and uses
     * nextTag to move to the closing tag. An empty element gives "" with the parser already on its
     * end tag, so in both cases the caller's loop continues with the next sibling.
     */
    public static String m(XmlPullParser parser) {
        String text;
        if (k(parser) == 4) {
            text = parser.getText();
            // If anything other than whitespace and an end tag follows the text, nextTag fails and
            // returns MIN_VALUE, which ends the caller's loop.
            l(parser);
        } else {
            e0.a(StringDecryptor.decrypt("") + parser.getName());
            text = "";
        }
        return text.trim();
    }

    // Skips the current element together with all its children
    public static void n(XmlPullParser parser) {
        // Does nothing unless the parser sits on a start tag (2). Example: <x><y/></x> starts at
        // depth 1, y's start raises it to 2, y's end lowers it to 1, and x's end brings it to 0,
        // leaving the parser on x's end tag.
        if (j(parser) == 2) {
            int depth = 1;
            while (depth != 0) {
                int event = k(parser);
                // End of document (1) or a parser failure stops the skip early, so a truncated
                // document cannot loop forever.
                if (event == 1 || event == Integer.MIN_VALUE) {
                    break;
                }
                if (event != 2) {
                    if (event == 3) {
                        depth--;
                    }
                } else {
                    depth++;
                }
            }
        }
    }

    /**
     * Merges the parent's collected stats and a2 entries first, so they come before anything
     * parsed here; either list may be null.
     */
    public final void a() {
        ArrayList<b3> impressions = d.n();
        if (impressions != null) {
            e.addAll(impressions);
        }
        ArrayList<a2> companions = d.i();
        if (companions != null) {
            g.addAll(companions);
        }
    }

    /**
     * With a known duration the percentage becomes a time: 25 on an item lasting 40 gives 10.
     * Otherwise the raw percentage is kept in f until b() has durations.
     */
    public final void a(float percent, String url, z1 item) {
        a3 stat = a3.a(url);
        if (item != null && item.getDuration() > 0.0F) {
            stat.b(item.getDuration() * (percent / 100.0F));
            item.getStatHolder().a(stat);
        } else {
            stat.a(percent);
            this.f.add(stat);
        }
    }

    /**
     * Sets the close delay from either a percentage form or a clock form of closeDelay; a null
     * value, an unparsable value or a result that is not positive leaves the item unchanged.
     */
    public void a(g2 banner, String closeDelay) {
        float delay;
        if (closeDelay != null) {
            if (closeDelay.contains(StringDecryptor.decrypt(""))) {
                try {
                    // Drops the last character before parsing; for example 10 on an item lasting
                    // 30 gives 30 / 100 * 10 = 3.0.
                    int percent = Integer.parseInt(closeDelay.substring(0, closeDelay.length() - 1));
                    e0.a(StringDecryptor.decrypt("") + closeDelay + StringDecryptor.decrypt(""));
                    delay = banner.getDuration() / 100.0F * percent;
                } catch (Throwable e) {
                    a(banner.getId(), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + closeDelay);
                    delay = -1.0F;
                }
            } else if (closeDelay.contains(StringDecryptor.decrypt(""))) {
                try {
                    delay = b(closeDelay);
                } catch (Throwable e) {
                    String id = banner.getId();
                    String message = StringDecryptor.decrypt("") + closeDelay;
                    a(id, StringDecryptor.decrypt(""), message);
                    delay = -1.0F;
                }
            } else {
                delay = -1.0F;
            }
        } else {
            delay = -1.0F;
        }
        if (delay > 0.0F) {
            banner.setAllowCloseDelay(delay);
        }
    }

    /**
     * Converts a clock offset with b(String); zero is accepted, and a negative result is only
     * reported to e0.a. The stat goes to the item's holder, or to h when there is no item.
     */
    public final void a(String offset, String url, z1 item) {
        float time = -1.0F;
        try {
            time = b(offset);
        } catch (Throwable e) {
        }
        if (time >= 0.0F) {
            a3 stat = a3.a(url);
            stat.b(time);
            if (item != null) {
                item.getStatHolder().a(stat);
            } else {
                h.add(stat);
            }
        } else {
            e0.a(StringDecryptor.decrypt("") + offset);
        }
    }

    /**
     * Builds one message from the tag, the item id and the detail text and passes it to e0.a.
     */
    public final void a(String id, String tag, String message) {
        e0.a(StringDecryptor.decrypt("") + tag + StringDecryptor.decrypt("") + id
                + StringDecryptor.decrypt("") + message);
    }

    /**
     * Reads the children of one section element. The first matched name selects the nested branch,
     * limited by the parent's depth d.v(). The second selects the inline branch.
     */
    public final void a(XmlPullParser parser) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                // With j set, a(parser, id) creates no g2, so tracking read under this element
                // lands in h and f for the nested section.
                j = true;
                e0.a(StringDecryptor.decrypt(""));
                int depth = d.v();
                // Nesting of sections is limited
                if (depth < 5) {
                    a(parser, depth);
                    continue;
                }
                // At depth 5 or more the element is not read; it falls through to n() and is
                // skipped whole.
                e0.a(StringDecryptor.decrypt(""));
            } else if (StringDecryptor.decrypt("").equals(name)) {
                j = false;
                e0.a(StringDecryptor.decrypt(""));
                g(parser);
                continue;
            }
            n(parser);
        }
    }

    /**
     * Reads a nested section's children, recording the last matched URL text. Only with a URL does
     * it build l and register it with d through d.a(l), so nothing read here is attached without
     * one.
     */
    public final void a(XmlPullParser parser, int depth) {
        String url = null;
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                f(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                c(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                e(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                url = m(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                b(parser);
                continue;
            }
            n(parser);
        }
        if (url != null) {
            String ctaText = d.j();
            l = q1.b(url);
            // Each nested level adds one to the depth that a(parser) compares against 5.
            l.d(depth + 1);
            // Hands over e, m, g, h and f as they stand after this section's children were read,
            // together with values read from d.
            l.c(e);
            l.a(m);
            // Uses the parent's CTA text when it is non-empty; otherwise k from an extension.
            l.c(TextUtils.isEmpty(ctaText) ? k : ctaText);
            l.b(g);
            l.a(d.a());
            l.b(d.c());
            l.d(d.e());
            l.e(d.f());
            l.f(d.g());
            l.g(d.k());
            l.h(d.r());
            l.a(d.b());
            l.c(d.d());
            c3 statHolder = l.h();
            statHolder.a((List) h);
            statHolder.a(f);
            // Values from d.h() are added with -1 because a section has no duration of its own,
            // unlike b(), which passes each item's duration.
            statHolder.a(d.h(), -1.0F);
            d.a(l);
        } else {
            e0.a(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Reads one item element's children. It returns early when the duration is missing or not
     * positive, or when no media was chosen, leaving the item to be dropped by a(parser, id).
     */
    public final void a(XmlPullParser parser, g2 banner, String closeDelay) {
        while (l(parser) == 2) {
            String name = parser.getName();
            if (j(parser) != 2) {
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                if (banner != null) {
                    if (!a(parser, banner)) {
                        return;
                    }
                    // Runs after the duration is set, because a percentage close delay is computed
                    // from the duration.
                    a(banner, closeDelay);
                }
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                // Cast is needed to reach the z1 overload of a(); a null banner sends the tracking
                // into h and f.
                a(parser, (z1) banner);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                if (banner == null) {
                    continue;
                }
                b(parser, banner);
                if (banner.getMediaData() == null) {
                    e0.a(StringDecryptor.decrypt(""));
                    return;
                }
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                c(parser, banner);
                continue;
            }
            n(parser);
        }
    }

    /**
     * Reads tracking elements. For one event name with a non-empty offset, an offset ending in the
     * checked suffix is read as a percentage and any other offset as a clock time; every other
     * event goes through c(event, url, item).
     */
    public final void a(XmlPullParser parser, z1 item) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                String event = a(StringDecryptor.decrypt(""), parser);
                String offset = a(StringDecryptor.decrypt(""), parser);
                if (event != null) {
                    if (StringDecryptor.decrypt("").equals(event) && !TextUtils.isEmpty(offset)) {
                        if (offset.endsWith(StringDecryptor.decrypt(""))) {
                            try {
                                // Removes the suffix and parses the rest as an integer percentage;
                                // a bad number is reported and the URL text is still consumed by
                                // m().
                                a(Integer.parseInt(offset.replace(StringDecryptor.decrypt(""), "")), m(parser), item);
                            } catch (Throwable e) {
                                e0.a(StringDecryptor.decrypt("") + offset);
                            }
                        } else {
                            a(offset, m(parser), item);
                        }
                    } else {
                        c(event, m(parser), item);
                    }
                }
                // Runs for every tracking element, even when the event attribute is null.
                e0.a(StringDecryptor.decrypt("") + event + StringDecryptor.decrypt(""));
                continue;
            }
            n(parser);
        }
    }

    /**
     * Reads one entry of the list of items: a matching element yields at most one g2, and a second
     * element kind holds a2 entries whose required flag comes from an attribute.
     */
    public final void a(XmlPullParser parser, String id) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            boolean isBannerNode = StringDecryptor.decrypt("").equals(name);
            g2 banner = null;
            String required = null;
            if (isBannerNode) {
                if (!j) {
                    banner = g2.newBanner();
                    banner.setId(id != null ? id : "");
                }
                // The close delay attribute is read while the parser is still on the item's start
                // tag, before a() moves into its children.
                a(parser, banner, a(StringDecryptor.decrypt(""), parser));
                if (banner != null) {
                    String bannerId;
                    String tag;
                    String message;
                    // Keeps the item only if its duration is positive and media was set; otherwise
                    // the id and a reason are reported.
                    if (banner.getDuration() > 0.0F) {
                        if (banner.getMediaData() != null) {
                            i.add(banner);
                            continue;
                        }
                        bannerId = banner.getId();
                        tag = StringDecryptor.decrypt("");
                        message = "";
                    } else {
                        bannerId = banner.getId();
                        tag = StringDecryptor.decrypt("");
                        message = "";
                    }
                    a(bannerId, tag, StringDecryptor.decrypt(message));
                }
                continue;
            }
            if (name != null && name.equals(StringDecryptor.decrypt(""))) {
                String value = a(StringDecryptor.decrypt(""), parser);
                // A missing value or one of the three accepted values is passed on as required;
                // any other value is reported and required stays null.
                if (value != null && !StringDecryptor.decrypt("").equals(value)
                        && !StringDecryptor.decrypt("").equals(value)
                        && !StringDecryptor.decrypt("").equals(value)) {
                    String message = StringDecryptor.decrypt("") + value;
                    a(id, StringDecryptor.decrypt(""), message);
                } else {
                    required = value;
                }
                b(parser, id, required);
                continue;
            }
            n(parser);
        }
    }

    /**
     * Builds one a2 from attributes and child elements and adds it to g. Elements of other names
     * are skipped whole.
     */
    public final void a(XmlPullParser parser, String id, String required) {
        if (j(parser) != 2) {
            return;
        }
        String name = parser.getName();
        if (name != null && name.equals(StringDecryptor.decrypt(""))) {
            String width = a(StringDecryptor.decrypt(""), parser);
            String height = a(StringDecryptor.decrypt(""), parser);
            String companionId = a(StringDecryptor.decrypt(""), parser);
            a2 companion = a2.newBanner();
            companion.setId(companionId == null ? "" : companionId);
            try {
                // setWidth runs before the height is parsed, so a bad height still leaves the
                // width set; the failure is only reported.
                companion.setWidth(Integer.parseInt(width));
                companion.setHeight(Integer.parseInt(height));
            } catch (Throwable e) {
                String message = StringDecryptor.decrypt("")
                        + width + StringDecryptor.decrypt("") + height;
                a(id, StringDecryptor.decrypt(""), message);
            }
            companion.setRequired(required);
            String assetWidth = a(StringDecryptor.decrypt(""), parser);
            String assetHeight = a(StringDecryptor.decrypt(""), parser);
            // One try covers both values, so a bad width also leaves the height unset; the same
            // holds for the expanded pair below.
            try {
                if (!TextUtils.isEmpty(assetWidth)) {
                    companion.setAssetWidth(Integer.parseInt(assetWidth));
                }
                if (!TextUtils.isEmpty(assetHeight)) {
                    companion.setAssetHeight(Integer.parseInt(assetHeight));
                }
            } catch (Throwable e) {
                e0.a(StringDecryptor.decrypt("") + e.getMessage());
            }
            String expandedWidth = a(StringDecryptor.decrypt(""), parser);
            String expandedHeight = a(StringDecryptor.decrypt(""), parser);
            try {
                if (!TextUtils.isEmpty(expandedWidth)) {
                    companion.setExpandedWidth(Integer.parseInt(expandedWidth));
                }
                if (!TextUtils.isEmpty(expandedHeight)) {
                    companion.setExpandedHeight(Integer.parseInt(expandedHeight));
                }
            } catch (Throwable e) {
                e0.a(StringDecryptor.decrypt("") + e.getMessage());
            }
            companion.setAdSlotID(a(StringDecryptor.decrypt(""), parser));
            companion.setApiFramework(a(StringDecryptor.decrypt(""), parser));
            // The entry is added before its children are read, so it is kept even if reading them
            // stops early.
            g.add(companion);
            // No event check is needed here, because the loop runs only while nextTag reports a
            // start tag.
            while (l(parser) == 2) {
                String childName = parser.getName();
                if (StringDecryptor.decrypt("").equals(childName)) {
                    companion.setStaticResource(z8.a(m(parser)));
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(childName)) {
                    companion.setHtmlResource(z8.a(m(parser)));
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(childName)) {
                    companion.setIframeResource(z8.a(m(parser)));
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(childName)) {
                    String link = m(parser);
                    if (!TextUtils.isEmpty(link)) {
                        companion.setTrackingLink(a(link));
                    }
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(childName)) {
                    String url = m(parser);
                    if (!TextUtils.isEmpty(url)) {
                        b3 stat = b3.a(StringDecryptor.decrypt(""), url);
                        companion.getStatHolder().a(stat);
                    }
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(childName)) {
                    // A nested tracking list is parsed with the companion as target, so its stats
                    // go to the companion's own holder.
                    a(parser, companion);
                    continue;
                }
                n(parser);
            }
        } else {
            n(parser);
        }
    }

    /**
     * Returns false and leaves the duration unset when the text is not a valid clock value or
     * gives 0.
     */
    public final boolean a(XmlPullParser parser, g2 banner) {
        String value = m(parser);
        float duration = 0.0F;
        try {
            duration = b(value);
        } catch (Throwable e) {
        }
        if (duration <= 0.0F) {
            return false;
        }
        banner.setDuration(duration);
        return true;
    }

    // Converts a clock value with optional milliseconds into seconds, -1 when invalid
    public float b(String time) {
        String clock = time;
        float result = -1.0F;
        long millis;
        long hours;
        long minutes;
        long seconds;
        try {
            // A fractional part is split off first; exactly 1000 still passes, while anything
            // above it is rejected.
            if (time.contains(StringDecryptor.decrypt(""))) {
                int index = time.indexOf(StringDecryptor.decrypt(""));
                millis = Long.parseLong(time.substring(index + 1));
                if (millis > 1000L) {
                    return -1.0F;
                }
                clock = time.substring(0, index);
            } else {
                millis = 0L;
            }
            // The limit of 3 keeps any extra separators in the seconds part, where parseInt then
            // fails; fewer than three parts throws an index error. Both cases end in the catch and
            // give -1.
            String[] parts = clock.split(StringDecryptor.decrypt(""), 3);
            hours = Integer.parseInt(parts[0]);
            minutes = Integer.parseInt(parts[1]);
            seconds = Integer.parseInt(parts[2]);
            // Upper bounds only: hours below 24, minutes and seconds below 60.
            if (hours >= 24L || minutes >= 60L || seconds >= 60L) {
                return result;
            }
        } catch (Throwable e) {
            return result;
        }
        // Example: hours 1, minutes 2, seconds 3, millis 500 gives (500 + 3000 + 120000 + 3600000)
        // / 1000 = 3723.5.
        result = (millis + seconds * 1000L + minutes * 60000L + hours * 3600000L) / 1000.0F;
        return result;
    }

    /**
     * Finishes each collected item once the inline branch is read: section stats with its
     * duration, the CTA text, the queued percentages, the unattached stats h, every a2 entry and
     * m.
     */
    public final void b() {
        for (int index = 0; index < this.i.size(); index++) {
            g2 banner = this.i.get(index);
            c3 statHolder = banner.getStatHolder();
            statHolder.a(d.h(), banner.getDuration());
            String ctaText = d.j();
            if (TextUtils.isEmpty(ctaText)) {
                ctaText = k;
            }
            banner.setCtaText(ctaText);
            for (a3 stat : f) {
                // Replays each queued percentage stat through a(float, String, z1), which now
                // finds a positive duration and stores a timed copy on this item.
                a(stat.d(), stat.b(), banner);
            }
            statHolder.a((List) h);
            for (a2 companion : this.g) {
                banner.addCompanion(companion);
            }
            // The seeded and parsed stats in e go only to the first item, so they are not repeated
            // across items.
            if (index == 0) {
                statHolder.a((List) e);
            }
            banner.setOmData(m);
        }
    }

    /**
     * Adds a typed stat to the item's holder, or to h when no item is being read.
     */
    public final void b(String type, String url, z1 item) {
        if (item != null) {
            b3 stat = b3.a(type, url);
            item.getStatHolder().a(stat);
        } else {
            h.add(b3.a(type, url));
        }
    }

    /**
     * Each matching child is read by i(parser); all others are skipped.
     */
    public final void b(XmlPullParser parser) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                i(parser);
                continue;
            }
            n(parser);
        }
    }

    /**
     * The format from c picks the media parser; for any other format no media is set, and the
     * caller then returns early.
     */
    public final void b(XmlPullParser parser, g2 banner) {
        if (StringDecryptor.decrypt("").equals(c.getFormat())
                || StringDecryptor.decrypt("").equals(c.getFormat())
                || StringDecryptor.decrypt("").equals(c.getFormat())) {
            e(parser, banner);
        } else if (StringDecryptor.decrypt("").equals(c.getFormat())) {
            d(parser, banner);
        }
    }

    /**
     * Reads every child of the a2 list; a(parser, id, required) skips elements of other names.
     */
    public final void b(XmlPullParser parser, String id, String required) {
        while (l(parser) == 2) {
            a(parser, id, required);
        }
    }

    /**
     * Returns the live internal list, so later parsing on this instance changes what callers hold.
     */
    public ArrayList<g2<T>> c() {
        return i;
    }

    /**
     * If setting the feature or the input fails, it returns before touching any state, so nothing
     * is seeded or collected.
     */
    public void c(String xml) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setFeature(StringDecryptor.decrypt(""), false);
            parser.setInput(new StringReader(xml));
        } catch (Throwable e) {
            e0.a(StringDecryptor.decrypt("") + e.getMessage());
            return;
        }
        // Seeding must come before parsing so that b() and a(parser, depth) pass on the parent's
        // entries together with new ones.
        a();
        for (int event = j(parser); event != 1 && event != Integer.MIN_VALUE; event = k(parser)) {
            if (event == 2) {
                String name = parser.getName();
                // The root name is matched case-insensitively, unlike the exact matches used for
                // every other element.
                if (StringDecryptor.decrypt("").equalsIgnoreCase(name)) {
                    h(parser);
                }
            }
        }
    }

    /**
     * Maps a tracking event name to an action. Four names become 25, 50, 75 or 100 percent stats,
     * one uses a fixed type directly, the rest pick a type for b(type, url, item), and unknown
     * names are dropped.
     */
    public final void c(String event, String url, z1 item) {
        String type;
        if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            a(25.0F, url, item);
            return;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            a(50.0F, url, item);
            return;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            a(75.0F, url, item);
            return;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            a(100.0F, url, item);
            return;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            b(StringDecryptor.decrypt(""), url, item);
            return;
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else if (StringDecryptor.decrypt("").equalsIgnoreCase(event)
                || StringDecryptor.decrypt("").equalsIgnoreCase(event)) {
            type = "";
        } else {
            return;
        }
        b(StringDecryptor.decrypt(type), url, item);
    }

    /**
     * For each matching child, its attribute is read as the id before a(parser, id) moves into its
     * children.
     */
    public final void c(XmlPullParser parser) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                a(parser, a(StringDecryptor.decrypt(""), parser));
                continue;
            }
            n(parser);
        }
    }

    /**
     * Tracking link text is cleaned by a(String) and kept only on a present item; stats from the
     * other element go to h even when there is no item.
     */
    public final void c(XmlPullParser parser, g2 banner) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                if (banner == null) {
                    continue;
                }
                String link = m(parser);
                if (!TextUtils.isEmpty(link)) {
                    banner.setTrackingLink(a(link));
                }
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                String url = m(parser);
                if (!TextUtils.isEmpty(url)) {
                    h.add(b3.a(StringDecryptor.decrypt(""), url));
                }
                continue;
            }
            n(parser);
        }
    }

    public q1 d() {
        return l;
    }

    /**
     * Reads one extension. When its type is not listed in b, the whole element is skipped. One
     * listed type supplies the text stored in k; the other holds children read by b(parser).
     */
    public final void d(XmlPullParser parser) {
        String type = a(StringDecryptor.decrypt(""), parser);
        if (type != null && Arrays.binarySearch(b, type) >= 0) {
            if (StringDecryptor.decrypt("").equals(type)) {
                String text = m(parser);
                k = z8.a(text);
                e0.a(StringDecryptor.decrypt("") + text);
                // After m() the parser usually sits on the end tag, where n() does nothing; it
                // only acts if m() left a start tag.
                n(parser);
                return;
            }
            while (l(parser) == 2) {
                if (j(parser) != 2) {
                    continue;
                }
                String name = parser.getName();
                if (StringDecryptor.decrypt("").equals(name)) {
                    b(parser);
                    continue;
                }
                n(parser);
            }
            return;
        }
        n(parser);
    }

    /**
     * Each file with an accepted type prefix and a URL replaces the previous media, so the last
     * valid file wins; a bitrate that cannot be parsed stays 0.
     */
    public final void d(XmlPullParser parser, g2<AudioData> banner) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                String type = a(StringDecryptor.decrypt(""), parser);
                String bitrateValue = a(StringDecryptor.decrypt(""), parser);
                String url = a(m(parser));
                AudioData audioData = null;
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)
                        && type.toLowerCase(Locale.ROOT).trim().startsWith(StringDecryptor.decrypt(""))) {
                    int bitrate = 0;
                    if (bitrateValue != null) {
                        try {
                            bitrate = Integer.parseInt(bitrateValue);
                        } catch (Throwable e) {
                        }
                    }
                    audioData = AudioData.newAudioData(url);
                    audioData.setBitrate(bitrate);
                }
                if (audioData == null) {
                    e0.a(StringDecryptor.decrypt("") + type
                            + StringDecryptor.decrypt("") + url);
                    continue;
                }
                banner.setMediaData(audioData);
                continue;
            }
            n(parser);
        }
    }

    public final void e(XmlPullParser parser) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                d(parser);
                continue;
            }
            n(parser);
        }
    }

    /**
     * Gathers every valid video file, then sets the best match for the quality from c; candidates
     * need a listed type, a URL and a positive width and height.
     */
    public final void e(XmlPullParser parser, g2<VideoData> banner) {
        ArrayList<VideoData> videos = new ArrayList<>();
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                String type = a(StringDecryptor.decrypt(""), parser);
                String bitrateValue = a(StringDecryptor.decrypt(""), parser);
                String widthValue = a(StringDecryptor.decrypt(""), parser);
                String heightValue = a(StringDecryptor.decrypt(""), parser);
                String url = a(m(parser));
                VideoData videoData = null;
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)) {
                    int bitrate = 0;
                    for (String supportedType : a) {
                        if (supportedType.equals(type)) {
                            int width = 0;
                            int height = 0;
                            // Parsing stops at the first invalid value
                            try {
                                if (widthValue != null) {
                                    width = Integer.parseInt(widthValue);
                                }
                                if (heightValue != null) {
                                    height = Integer.parseInt(heightValue);
                                }
                                if (bitrateValue != null) {
                                    bitrate = Integer.parseInt(bitrateValue);
                                }
                            } catch (Throwable e) {
                            }
                            // Example: width 640 with height x leaves the height at 0 and drops
                            // the file, while a bad bitrate after valid sizes keeps the file with
                            // bitrate 0.
                            if (width > 0 && height > 0) {
                                videoData = VideoData.newVideoData(url, width, height);
                                videoData.setBitrate(bitrate);
                            }
                            break;
                        }
                    }
                }
                if (videoData == null) {
                    e0.a(StringDecryptor.decrypt("") + type
                            + StringDecryptor.decrypt("") + widthValue + StringDecryptor.decrypt("") + heightValue
                            + StringDecryptor.decrypt("") + url);
                    continue;
                }
                videos.add(videoData);
                continue;
            }
            n(parser);
        }
        banner.setMediaData(VideoData.chooseBest(videos, c.getVideoQuality()));
    }

    /**
     * Adds a stat for non-empty text; an empty element adds nothing.
     */
    public final void f(XmlPullParser parser) {
        String url = m(parser);
        if (!TextUtils.isEmpty(url)) {
            e.add(b3.a(StringDecryptor.decrypt(""), url));
            e0.a(StringDecryptor.decrypt("") + url);
        }
    }

    /**
     * Reads an inline section's children into the shared fields, then calls b() so the items
     * collected by then get every shared entry.
     */
    public final void g(XmlPullParser parser) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                f(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                c(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                e(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                b(parser);
                continue;
            }
            n(parser);
        }
        b();
    }

    /**
     * Passes each matching child of the root to a(parser); the rest are skipped.
     */
    public final void h(XmlPullParser parser) {
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                a(parser);
                continue;
            }
            n(parser);
        }
    }

    /**
     * Reads one entry holding a resource, optional parameters and an attribute; without a resource
     * nothing is added.
     */
    public final void i(XmlPullParser parser) {
        String attribute = a(StringDecryptor.decrypt(""), parser);
        String resource = null;
        String parameters = null;
        while (l(parser) == 2) {
            if (j(parser) != 2) {
                continue;
            }
            String name = parser.getName();
            if (StringDecryptor.decrypt("").equals(name)) {
                resource = m(parser);
                continue;
            }
            if (StringDecryptor.decrypt("").equals(name)) {
                parameters = m(parser);
                continue;
            }
            n(parser);
        }
        if (resource == null) {
            return;
        }
        // m is created only when neither d.p() nor an earlier call supplied one.
        if (m == null) {
            m = o2.a(null, null);
        }
        // The three-argument form is used only when both the attribute and the parameters are
        // non-empty; otherwise only the resource is passed.
        p2 script = !TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(parameters)
                ? p2.a(resource, attribute, parameters) : p2.a(resource);
        m.c.add(script);
    }
}
