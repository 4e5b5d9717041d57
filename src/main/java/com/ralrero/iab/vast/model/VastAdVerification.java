/*
 * Represents a verification element that carries text content and declares one required attribute.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAdVerification extends VastElement {
    private static final String[] REQUIRED_ATTRIBUTES = {StringDecryptor.decrypt("")};

    VastAdVerification(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
    }

    /**
     * Always true, whatever was parsed, so every instance reports text content.
     */
    @Override
    public boolean hasTextContent() {
        return true;
    }

    @Override
    public String[] getRequiredAttributes() {
        return REQUIRED_ATTRIBUTES;
    }
}
