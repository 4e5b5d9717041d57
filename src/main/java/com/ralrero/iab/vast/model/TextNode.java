/*
 * Wraps an element with one required attribute name from StringDecryptor. TrackingEvents builds
 * one per tracking child to read its event attribute before reading the element's text.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Element read for its single required attribute
 */
public class TextNode extends VastElement
{
    private final static String[] supportedNames = new String[] { StringDecryptor.decrypt("") };

    TextNode(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super(parser);
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return supportedNames;
    }
}
