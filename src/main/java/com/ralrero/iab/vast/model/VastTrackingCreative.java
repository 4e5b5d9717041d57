/*
 * Parses a tracking-only creative element into a list of VastCreative entries, one for each
 * matching child, and skips every other child. The list is created eagerly, so it is empty rather
 * than null when no child matched, and the parser finishes on this element's END_TAG.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastTrackingCreative extends Pixel {
    /**
     * Holds entries in document order, duplicates included.
     */
    private final List<VastCreative> trackingEvents = new ArrayList();

    VastTrackingCreative(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // The loop stops at the next END_TAG, so this constructor must leave the
                    // parser on the child's closing tag.
                    this.trackingEvents.add(new VastCreative(xmlPullParser));
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
    }

    public List<VastCreative> getTrackingEvents() {
        return this.trackingEvents;
    }
}
