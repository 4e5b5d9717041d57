// Stand-in for the VAST library's creative element base (not served): what Linear and VastNonLinearAds extend.
package com.ralrero.iab.vast.model;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class CreativeElement extends VastElement {
    CreativeElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }
}
