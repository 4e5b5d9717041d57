/*
 * Parses a wrapper element into the ads, creatives, impression and error URLs and verification
 * inherited from VastAdSet. Each child is dispatched by name to a reader or constructor, and
 * unknown children are skipped whole. The parser must start on the wrapper's start tag and ends on
 * its matching end tag, and require checks both positions.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Represents a VAST wrapper
public class Wrapper extends VastAdSet
{
    Wrapper(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super(parser);

        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            final String name = parser.getName();
            if (namesMatch(name, StringDecryptor.decrypt(""))) {
                // ads, creatives and verification are replaced by each matching child, so only the
                // last occurrence of each is kept.
                ads = readAds(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                creatives = readCreatives(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                // Impression and error texts are added through addImpressionUrl and addErrorUrl
                // instead of being assigned, so every occurrence is passed on.
                String url = readText(parser);
                addImpressionUrl(url);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                String url = readText(parser);
                addErrorUrl(url);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                verification = new VastAdVerification(parser);
            } else {
                skipElement(parser);
            }
        }

        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }
}
