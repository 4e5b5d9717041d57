/*
 * Describes one media file entry read from an element that keeps its text content and declares
 * twelve attribute names from StringDecryptor. Accessors read width, height and a URI from
 * attributes, and isValid decides whether Linear keeps the entry or logs it and skips it.
 */
package com.ralrero.iab.vast.model;

import android.text.TextUtils;

import java.io.IOException;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Media file entry; valid only when its key attributes and its text are present.
 */
public class MediaFile extends VastElement {
    private final static String[] supportedNames = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
    };

    MediaFile(final XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    public String[] getRequiredAttributes() {
        return supportedNames;
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    public int getWidth()
    {
        return getIntAttribute(StringDecryptor.decrypt(""));
    }

    public String getUri()
    {
        return getAttribute(StringDecryptor.decrypt(""));
    }

    public int getHeight()
    {
        return getIntAttribute(StringDecryptor.decrypt(""));
    }

    /**
     * All four values must be non-empty. TextUtils.isEmpty treats null and the empty string alike,
     * so a missing attribute and a blank one both make the entry invalid. For example, an entry
     * with all three attributes set but no text returns false.
     */
    public boolean isValid() {
        String id = getAttribute(StringDecryptor.decrypt(""));
        String delivery = getAttribute(StringDecryptor.decrypt(""));
        String type = getAttribute(StringDecryptor.decrypt(""));
        String text = getText();
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(delivery) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(text);
    }
}
