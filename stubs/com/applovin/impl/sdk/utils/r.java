// Stand-in for AppLovin SDK internal XML parser r (not served): parses an XML document into q nodes with XmlPullParser.
package com.applovin.impl.sdk.utils;

import android.util.Xml;

import com.applovin.impl.sdk.n;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class r {
    public static q a(String xml, n sdk) throws Exception {
        if (xml == null || xml.isEmpty()) throw new IllegalArgumentException("Unable to parse. No XML specified");
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));
        q root = null;
        q current = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Map<String, String> attributes = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                q node = new q(parser.getName(), attributes, current);
                if (current != null) {
                    current.a(node);
                } else {
                    root = node;
                }
                current = node;
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                if (current != null) current.d(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                if (current != null) current = current.e();
            }
        }
        if (root == null) throw new IllegalArgumentException("Unable to parse. No root element");
        return root;
    }
}
