/*
 * Parses a non-linear ads element into the list of its valid resource children. Each matching
 * child is parsed as a VastResource; those failing isValid are logged and dropped, and other
 * children are skipped.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.ralrero.iab.vast.VastLog;
import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastNonLinearAds extends CreativeElement {
    /**
     * Final and created eagerly, so getResources returns an empty list, never null, when nothing
     * valid was found.
     */
    private final List<VastResource> resources = new ArrayList();

    VastNonLinearAds(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    VastResource resource = new VastResource(xmlPullParser);
                    // Only isValid's attribute check decides acceptance here; hasResource is not
                    // consulted, unlike the linear media file.
                    if (resource.isValid()) {
                        this.resources.add(resource);
                    } else {
                        VastLog.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        // Leaves the parser on this element's END_TAG so the caller's loop can continue with
        // siblings.
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
    }

    public List<VastResource> getResources() {
        return this.resources;
    }
}
