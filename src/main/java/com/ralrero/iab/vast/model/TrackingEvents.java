/*
 * Parses a tracking container into an EnumMap keyed by TrackingEvent. Each child with the matching
 * name adds its text to the list of the event named by its attribute. Children with another name,
 * or whose attribute names no TrackingEvent constant, are skipped whole after the unknown name is
 * logged. Linear keeps only the finished map.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import com.ralrero.iab.vast.TrackingEvent;
import com.ralrero.iab.vast.VastLog;
import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps each tracking event to the texts of its elements
 */
class TrackingEvents extends VastElement
{
    /**
     * Package-visible so Linear can read it directly. A key is present only for events that
     * appeared at least once, and each list holds texts in document order.
     */
    final EnumMap<TrackingEvent, List<String>> trackingEvents = new EnumMap<TrackingEvent, List<String>>(TrackingEvent.class);

    TrackingEvents(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super(parser);

        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            final String name = parser.getName();
            if (namesMatch(name, StringDecryptor.decrypt(""))) {
                final TextNode trackingNode = new TextNode(parser);
                final String eventString = trackingNode.getAttribute(StringDecryptor.decrypt(""));
                TrackingEvent key;
                try {
                    // valueOf needs an exact, case-sensitive constant name. An unknown name throws
                    // IllegalArgumentException and a null attribute throws NullPointerException;
                    // both are caught here and leave key null.
                    key = TrackingEvent.valueOf(eventString);
                } catch (final Exception e) {
                    key = null;
                    VastLog.e(StringDecryptor.decrypt(""),
                            String.format(StringDecryptor.decrypt(""), eventString));
                }

                if (null != key) {
                    final String value = readText(parser);
                    // A repeated event appends to its existing list, so two children for the same
                    // event give a list of two texts.
                    List<String> list = trackingEvents.get(key);
                    if (null != list) {
                        list.add(value);
                    } else {
                        list = new ArrayList<String>();
                        list.add(value);
                        trackingEvents.put(key, list);
                    }
                } else {
                    skipElement(parser);
                }
            } else {
                skipElement(parser);
            }
        }

        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }
}
