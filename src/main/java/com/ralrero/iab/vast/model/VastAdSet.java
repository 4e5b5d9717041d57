/*
 * Holds what an ad set has in common, namely creative lists, a verification, and impression and
 * error URLs, and supplies static helpers that read child lists from a pull parser. readCreatives
 * walks a container element and hands each matching child to readCreative, which reads that
 * child's attributes first and then picks VastLinearCreative or VastTrackingCreative from one
 * attribute value. Each helper starts on a START_TAG and returns on the matching END_TAG, so
 * callers can keep looping over siblings.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAdSet extends VastElement {
    /**
     * Package-private so classes in this package can assign them; the getters return these
     * references unchanged, null until assigned.
     */
    List<Creative> ads;
    List<Pixel> creatives;
    VastAdVerification verification;

    /**
     * Created on the first add, so the getters return null rather than an empty list when no URL
     * was added.
     */
    private List<String> errorUrls;
    private List<String> impressionUrls;

    VastAdSet(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
    }

    static List<Creative> readAds(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        List<Creative> creatives = new ArrayList<>();
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // Each matching child becomes a Creative, and any other child is skipped
                    // whole; order follows the document.
                    creatives.add(new Creative(xmlPullParser));
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
        return creatives;
    }

    static List<com.ralrero.iab.vast.model.Pixel> readCreatives(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        List<com.ralrero.iab.vast.model.Pixel> vastCreatives = new ArrayList<>();
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    com.ralrero.iab.vast.model.Pixel creative = readCreative(xmlPullParser);
                    // readCreative returns null for an unknown type or a missing inner element;
                    // such entries are dropped, so the list may hold fewer items than there were
                    // children.
                    if (creative != null) {
                        vastCreatives.add(creative);
                    }
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
        return vastCreatives;
    }

    // Picks the creative subclass by the element's type attribute.
    private static Pixel readCreative(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        Pixel pixel = null;
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        // Built only to read attributes; VastLinearCreative below requires the parser still on
        // this START_TAG, so this construction must not advance it.
        com.ralrero.iab.vast.model.Pixel base = new com.ralrero.iab.vast.model.Pixel(xmlPullParser);
        String attribute = base.getAttribute(StringDecryptor.decrypt(""));
        if (namesMatch(attribute, StringDecryptor.decrypt(""))) {
            // The linear creative parses this same element itself, down to its END_TAG.
            pixel = new VastLinearCreative(xmlPullParser);
        } else if (namesMatch(attribute, StringDecryptor.decrypt(""))) {
            // For the second type the creative is a nested child; if several match the last wins,
            // and with none the result stays null.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    String name = xmlPullParser.getName();
                    if (namesMatch(name, StringDecryptor.decrypt(""))) {
                        pixel = new VastTrackingCreative(xmlPullParser);
                    } else {
                        skipElement(xmlPullParser);
                    }
                }
            }
        } else {
            // Unknown or missing type: the whole element is skipped and null is returned.
            skipElement(xmlPullParser);
        }
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
        return pixel;
    }

    public List<Creative> getAds() {
        return this.ads;
    }

    final void addImpressionUrl(String url) {
        if (this.impressionUrls == null) {
            this.impressionUrls = new ArrayList();
        }
        // Appends in call order and keeps duplicates; addErrorUrl below follows the same rule.
        this.impressionUrls.add(url);
    }

    final void addErrorUrl(String url) {
        if (this.errorUrls == null) {
            this.errorUrls = new ArrayList();
        }
        this.errorUrls.add(url);
    }

    public List<String> getErrorUrls() {
        return this.errorUrls;
    }

    public List<Pixel> getCreatives() {
        return this.creatives;
    }

    public List<String> getImpressionUrls() {
        return this.impressionUrls;
    }
}
