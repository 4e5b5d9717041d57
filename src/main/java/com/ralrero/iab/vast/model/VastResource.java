/*
 * Parses one resource element: its attributes, read through getAttribute, and child elements
 * giving ad parameters, HTML code, a static URL, a template, tracking URLs, tracking events and an
 * API framework. getResourceUrl turns whichever content is present into one string, and
 * getResolvedUrl passes that string through MraidUtils.resolveUrl. isValid and hasResource are
 * separate checks: the first looks at two attributes, the second at whether any content field was
 * set.
 */
package com.ralrero.iab.vast.model;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.ralrero.iab.mraid.MraidUtils;
import com.ralrero.iab.vast.TrackingEvent;
import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastResource extends VastElement {
    /**
     * Ten entries, returned by getRequiredAttributes.
     */
    private static final String[] REQUIRED_ATTRIBUTES = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    private String apiFramework;
    private String htmlCode;
    private String staticUrl;
    /**
     * Kept only when isValidFormat accepts the parsed ad parameters.
     */
    private AdParameters staticResource;
    private String template;
    /**
     * Replaced whole by each tracking-events child, so only the last such child survives; null if
     * there are none.
     */
    private Map<TrackingEvent, List<String>> trackingEvents;
    private List<String> trackingUrls;

    VastResource(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    AdParameters loadedAdParameters = new AdParameters(xmlPullParser);
                    if (loadedAdParameters.isValidFormat()) {
                        // Rejected ad parameters leave any earlier accepted value in place.
                        this.staticResource = loadedAdParameters;
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.htmlCode = readText(xmlPullParser);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    setStaticUrl(readText(xmlPullParser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.template = readText(xmlPullParser);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    String trackingUrl = readText(xmlPullParser);
                    if (this.trackingUrls == null) {
                        this.trackingUrls = new ArrayList();
                    }
                    // Each value is added as readText returned it, in document order, with
                    // duplicates kept.
                    this.trackingUrls.add(trackingUrl);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.trackingEvents = new TrackingEvents(xmlPullParser).trackingEvents;
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    setApiFramework(readText(xmlPullParser));
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
    }

    public String getResourceUrl() {
        // Precedence is static URL first, then ad parameters combined with the template, then HTML
        // code wrapped with width and height, otherwise null.
        if (this.staticUrl != null) {
            return this.staticUrl;
        }
        if (this.staticResource != null) {
            return String.format(StringDecryptor.decrypt(""), new Object[]{this.template, this.staticResource.getText()});
        } else if (this.htmlCode != null) {
            // Width, height and the HTML code fill the format in that order.
            return String.format(StringDecryptor.decrypt(""), new Object[]{Integer.valueOf(getWidth()), Integer.valueOf(getHeight()), this.htmlCode});
        } else {
            return null;
        }
    }

    public String getResolvedUrl() {
        String fullUrl = getResourceUrl();
        // Null content skips resolution and yields null.
        return fullUrl != null ? MraidUtils.resolveUrl(fullUrl) : null;
    }

    public boolean hasResource() {
        // Template, tracking data and API framework do not count; only a static URL, accepted ad
        // parameters or HTML code make this true.
        return (this.staticUrl == null && this.staticResource == null && this.htmlCode == null) ? false : true;
    }

    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and empty strings, so both attributes must be
        // present and non-empty.
        return !TextUtils.isEmpty(getAttribute(StringDecryptor.decrypt(""))) && !TextUtils.isEmpty(getAttribute(StringDecryptor.decrypt("")));
    }

    public Map<TrackingEvent, List<String>> getTrackingEvents() {
        return this.trackingEvents;
    }

    public int getHeight() {
        // Height and width both come from integer attributes through getIntAttribute.
        return getIntAttribute(StringDecryptor.decrypt(""));
    }

    public int getWidth() {
        return getIntAttribute(StringDecryptor.decrypt(""));
    }

    @Override
    public String[] getRequiredAttributes() {
        return REQUIRED_ATTRIBUTES;
    }

    public void setApiFramework(String apiFramework) {
        this.apiFramework = apiFramework;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public List<String> getTrackingUrls() {
        return this.trackingUrls;
    }
}
