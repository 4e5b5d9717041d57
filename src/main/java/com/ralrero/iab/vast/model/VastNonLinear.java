/*
 * Parses one XML element into a non-linear ad set whose parsed parts live in fields and helpers
 * inherited from VastAdSet. After the super constructor runs, the parser must still be on this
 * element's start tag. The loop then routes each direct child: two children go to readAds and
 * readCreatives, two children's text goes to addImpressionUrl and addErrorUrl, one child builds a
 * VastAdVerification, one becomes the description, and the rest are skipped. It ends by requiring
 * this element's end tag.
 */
package com.ralrero.iab.vast.model;

import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastNonLinear extends VastAdSet {

    /**
     * These three names are the attribute names returned by getRequiredAttributes.
     */
    private static final String[] REQUIRED_ATTRIBUTES =
            new String[]{
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
            };

    private String description;

    public VastNonLinear(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
        // Every branch consumes its child fully, so the loop ends on this element's own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (namesMatch(name, StringDecryptor.decrypt(""))) {
                // A repeated child of the same kind overwrites the earlier ads, creatives or
                // verification value. Impression and error URLs instead are handed over one call
                // per child.
                ads = readAds(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                creatives = readCreatives(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                // readText returns null for a child without text, and that null is passed on
                // unchanged.
                String url = readText(parser);
                addImpressionUrl(url);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                String url = readText(parser);
                addErrorUrl(url);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                verification = new VastAdVerification(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                description = readText(parser);
            } else {
                skipElement(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }

    @Override
    public String[] getRequiredAttributes() {
        return REQUIRED_ATTRIBUTES;
    }

    public String getDescription() {
        return this.description;
    }
}
