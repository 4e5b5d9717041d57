/*
 * Parses one XML element into a creative object. The base constructor first keeps only the
 * attribute listed in REQUIRED_ATTRIBUTES, leaving the parser on the start tag. This constructor
 * then walks the direct children: one named child becomes a VastLinearCreative, another's trimmed
 * text becomes the title, and every other child subtree is skipped. It returns with the parser on
 * this element's own end tag.
 */
package com.ralrero.iab.vast.model;

import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastCreative extends VastElement {

    private static final String[] REQUIRED_ATTRIBUTES =
            {
                    StringDecryptor.decrypt("")
            };

    private VastLinearCreative linear;
    private String title;

    VastCreative(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
        // Each handler consumes its child up to that child's end tag, so the END_TAG that stops
        // this loop is this element's own. A repeated linear or title child replaces the earlier
        // value.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (namesMatch(name, StringDecryptor.decrypt(""))) {
                linear = new VastLinearCreative(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                title = readText(parser);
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

    public VastLinearCreative getLinear() {
        return this.linear;
    }

    public String getId() {
        return this.getAttribute(StringDecryptor.decrypt(""));
    }

    public String getTitle() {
        return this.title;
    }
}
