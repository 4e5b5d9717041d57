/*
 * Holds an element with one required attribute name from StringDecryptor that also keeps text
 * content. The constructor only hands the parser to VastElement and reads no children itself.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Icon extends VastElement
{
    private final static String[] supportedNames = new String[] {
            StringDecryptor.decrypt(""),
    };

    Icon(final XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return supportedNames;
    }

    @Override
    public boolean hasTextContent()
    {
        return true;
    }
}
