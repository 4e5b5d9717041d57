/*
 * Holds an element that keeps its text content and declares one required attribute name taken from
 * StringDecryptor. Its format check matches one attribute against a regular expression that also
 * comes from StringDecryptor.
 */
package com.ralrero.iab.vast.model;

import android.text.TextUtils;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdParameters extends VastElement
{
    private final static String[] supportedNames = new String[] { StringDecryptor.decrypt("") };

    AdParameters(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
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

    /**
     * Returns false when the attribute is absent or empty. Otherwise the whole value must match
     * the pattern, because String.matches anchors at both ends.
     */
    public boolean isValidFormat() {
        final String type = getAttribute(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(type)) {
            return type.matches(StringDecryptor.decrypt(""));
        } else {
            return false;
        }
    }
}
