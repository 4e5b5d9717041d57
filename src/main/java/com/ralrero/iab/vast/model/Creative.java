/*
 * Parses one creative node into a single CreativeElement. A child whose tag matches the first
 * StringDecryptor name is built as Linear, and one that matches the second is built as
 * VastNonLinearAds. Every other child is skipped whole, and the parser ends on this element's end
 * tag, which require checks.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the linear or non-linear creative element parsed from its node
 */
public class Creative extends VastElement
{
    private CreativeElement creative;

    private final static String[] supportedNames = new String[] {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
    };

    Creative(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                final String name = parser.getName();
                CreativeElement creativeElement;
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    creativeElement = new Linear(parser);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    creativeElement = new VastNonLinearAds(parser);
                } else {
                    skipElement(parser);
                    // continue leaves the stored creative untouched for skipped children, so an
                    // unknown tag never clears an earlier match.
                    continue;
                }
                // When several matching children appear, each replaces the previous one and only
                // the last survives; with none, getCreative returns null.
                this.creative = creativeElement;
            }
        }
        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return supportedNames;
    }

    public CreativeElement getCreative()
    {
        return creative;
    }
}
