/*
 * Turns XML input into a CompanionAds object. parseString encodes the string with the platform
 * default charset and feeds it to parseStream. parseStream builds an Android pull parser with one
 * feature switched off, then advances event by event until the first start tag matching a fixed
 * name. It hands the parser, positioned on that tag, to the CompanionAds constructor. If no such
 * tag appears, the result is null rather than an exception.
 */
package com.ralrero.iab.vast.model;

import android.text.TextUtils;
import android.util.Xml;

import com.ralrero.iab.vast.VastLog;
import com.beldetec.vpn.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.xmlpull.v1.XmlPullParser;

public final class VastParser {

    public static CompanionAds parseStream(InputStream stream) throws Exception {
        if (stream == null) {
            // A null stream is rejected with a message-less Exception.
            throw new Exception();
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(
                StringDecryptor.decrypt(""), false);
        // A null encoding lets the pull parser determine the encoding from the input itself.
        parser.setInput(stream, null);
        int eventType = parser.next();
        // Input with no events before END_DOCUMENT is treated as an error rather than returning
        // null.
        if (eventType == XmlPullParser.END_DOCUMENT) {
            throw new Exception();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Only the first matching start tag is used; anything after it is never read.
            if (parser.getEventType() == XmlPullParser.START_TAG &&
                    VastElement.namesMatch(parser.getName(), StringDecryptor.decrypt(""))) {
                return new CompanionAds(parser);
            }
            eventType = parser.next();
        }
        return null;
    }

    /**
     * Null or empty data throws. Any failure from parseStream is passed to VastLog.c and replaced
     * by a new Exception without the original cause, while a null result from parseStream is
     * returned as is.
     */
    public static CompanionAds parseString(String data) throws Exception {
        if (!TextUtils.isEmpty(data)) {
            InputStream stream = null;
            try {
                stream = new ByteArrayInputStream(data.getBytes(Charset.defaultCharset().name()));
                return parseStream(stream);
            } catch (Exception e) {
                VastLog.c(StringDecryptor.decrypt(""), e.getMessage(), e);
                throw new Exception();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        VastLog.c(StringDecryptor.decrypt(""),
                                e.getMessage(), e);
                    }
                }
            }
        }
        throw new Exception();
    }
}
