/*
 * Parses a container element, keeping each child whose name matches one StringDecryptor name as a
 * VastAdContainer and skipping every other child whole. The constructor must be entered with the
 * parser on the container's start tag and leaves it on the matching end tag; require checks both
 * positions.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the companion containers parsed from its element
 */
public class CompanionAds extends VastElement
{
    private final static String[] supportedNames = new String[] {
            StringDecryptor.decrypt(""),
    };

    private final List<VastAdContainer> companions = new ArrayList<VastAdContainer>();

    CompanionAds(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
        // Each start tag is either handed to VastAdContainer or skipped whole, so the next END_TAG
        // seen here is this element's own; text events are ignored.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (namesMatch(parser.getName(), StringDecryptor.decrypt(""))) {
                    this.companions.add(new VastAdContainer(parser));
                } else {
                    skipElement(parser);
                }
            }
        }
        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return supportedNames;
    }

    public List<VastAdContainer> getCompanions()
    {
        return companions;
    }

    public boolean hasCompanions()
    {
        // The list is created at construction and never reassigned, so only its size matters: an
        // element with no matching children yields false.
        return companions != null && companions.size() > 0;
    }
}
