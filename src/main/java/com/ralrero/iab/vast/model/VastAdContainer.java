/*
 * Parses one ad element from a pull parser positioned on its start tag, keeping at most one child
 * ad set built by the constructor that matches the child's name. The loop stops at the next
 * END_TAG, so each child constructor must leave the parser on its own closing tag for the final
 * check to land on this element's END_TAG.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAdContainer extends VastElement {
    private static final String[] REQUIRED_ATTRIBUTES = {StringDecryptor.decrypt("")};
    private VastAdSet adSet;

    VastAdContainer(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
        // Event type 2 is START_TAG and 3 is END_TAG; require throws unless the parser sits on
        // this element's opening tag.
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // If both recognized children appear, the later one replaces the earlier; with
                    // neither, adSet stays null.
                    this.adSet = new Wrapper(xmlPullParser);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.adSet = new VastNonLinear(xmlPullParser);
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
    }

    public VastAdSet getAdSet() {
        return this.adSet;
    }

    @Override
    public String[] getRequiredAttributes() {
        return REQUIRED_ATTRIBUTES;
    }
}
