/*
 * Parses one XML element holding tracking data. The base constructor stores no attributes, since
 * getRequiredAttributes is not overridden, and leaves the parser on the start tag. The loop reads
 * the direct children: one child's text becomes content, and the text of two other kinds of child
 * is collected into separate lists in document order. Other children are skipped, and parsing ends
 * on this element's end tag.
 */
package com.ralrero.iab.vast.model;

import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastTrackers extends VastElement {

    private String content;
    /**
     * Both lists stay null until the first matching child is seen, so getUrls returns null rather
     * than an empty list when none appear. They may also hold null entries for children without
     * text.
     */
    private List<String> urls;
    private List<String> extraUrls;

    VastTrackers(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
        // Each child is read through to its own end tag, so the loop stops at this element's
        // closing tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (namesMatch(name, StringDecryptor.decrypt(""))) {
                content = readText(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                String url = readText(parser);
                if (urls == null) {
                    urls = new ArrayList<>();
                }
                urls.add(url);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                String url = readText(parser);
                if (extraUrls == null) {
                    extraUrls = new ArrayList<>();
                }
                extraUrls.add(url);
            } else {
                skipElement(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }

    public String getContent() {
        return this.content;
    }

    public List<String> getUrls() {
        return this.urls;
    }

}
