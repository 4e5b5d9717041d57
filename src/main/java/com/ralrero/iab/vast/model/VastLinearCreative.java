/*
 * Parses a linear creative element into tracker lists, click settings, display flags, bitrates, a
 * media file and a skip offset. The constructor walks the direct children once, routes each
 * recognized name to one field and skips the rest. When a name repeats, scalar fields keep the
 * last value, while tracker elements are each passed to applyAttributes with their list. The
 * EventList and VideoConfig objects are created up front and are never null, while boxed fields
 * stay null when their element is absent or rejected.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;

import com.ralrero.iab.utils.EventList;
import com.ralrero.iab.vast.VastLinearAttributes;
import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastLinearCreative extends Pixel implements VastLinearAttributes {
    /**
     * Created eagerly so the getters never return null; besides tracking, closeTrackers also takes
     * content, visibility and alignment from other children.
     */
    private final EventList closeTrackers = new EventList();
    private final EventList completeTrackers = new EventList();
    private final EventList firstQuartileTrackers = new EventList();
    private final EventList impressionTrackers = new EventList();
    private final EventList midpointTrackers = new EventList();
    private final EventList otherTrackers = new EventList();
    private final EventList startTrackers = new EventList();
    private final EventList thirdQuartileTrackers = new EventList();
    /**
     * Filled by its own child through readElement, plus an enabled flag and a minimum duration
     * from separate children.
     */
    private final VideoConfig videoClicks = new VideoConfig();
    /**
     * Boxed so null can mean the element was absent, as distinct from an explicit false.
     */
    private Boolean allowCollapse;
    private boolean interactive = false;
    /**
     * Null unless the element's text parsed to a non-null value; minBitrate follows the same rule.
     */
    private Integer maxBitrate;
    private boolean maintainAspectRatio = false;
    private Integer minBitrate;
    /**
     * Set only from a resource that is both valid and has a resource; otherwise it stays null or
     * keeps an earlier one.
     */
    private VastResource mediaFile;
    private boolean scalable = false;
    private boolean skippable = false;
    private Float skipOffset;

    VastLinearCreative(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
        Integer intValue;
        // The loop stops at the next END_TAG, which must be this element's, so every branch has to
        // leave the parser on its child's END_TAG.
        xmlPullParser.require(2, null, StringDecryptor.decrypt(""));
        while (xmlPullParser.next() != 3) {
            EventList eventList;
            EventList eventList2;
            if (xmlPullParser.getEventType() == 2) {
                String name = xmlPullParser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // Each tracker element name maps to exactly one list, and the element is
                    // handed to applyAttributes together with that list.
                    eventList = this.impressionTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.thirdQuartileTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.completeTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.firstQuartileTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.startTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.midpointTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.closeTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList = this.otherTrackers;
                    applyAttributes(xmlPullParser, eventList);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.videoClicks.readElement(xmlPullParser);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // isTrueValue decides the truth from the text; boxing the result records that
                    // the element was present.
                    this.allowCollapse = Boolean.valueOf(isTrueValue(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.maintainAspectRatio = isTrueValue(readText(xmlPullParser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.scalable = isTrueValue(readText(xmlPullParser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // This child's text becomes the content of closeTrackers rather than a tracker
                    // entry.
                    this.closeTrackers.setContent(readText(xmlPullParser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.closeTrackers;
                    // Visibility flags exist only for the close, midpoint and first-quartile
                    // lists.
                    eventList2.setVisible(isTrueValue(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.midpointTrackers;
                    eventList2.setVisible(isTrueValue(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.videoClicks.setEnabled(isTrueValue(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // Negative results are ignored, so a previous minimum duration stays in place.
                    int minDuration = parseMinutesSeconds(readText(xmlPullParser));
                    if (minDuration >= 0) {
                        this.videoClicks.setMinDuration(minDuration);
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.interactive = isTrueValue(readText(xmlPullParser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    this.skippable = isTrueValue(readText(xmlPullParser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.closeTrackers;
                    // Horizontal and vertical alignment are read for the close, start and midpoint
                    // lists, each through its own parse helper.
                    eventList2.setHorizontalAlign(parseHorizontalAlign(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.closeTrackers;
                    eventList2.setVerticalAlign(parseVerticalAlign(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.startTrackers;
                    eventList2.setHorizontalAlign(parseHorizontalAlign(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.startTrackers;
                    eventList2.setVerticalAlign(parseVerticalAlign(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.midpointTrackers;
                    eventList2.setHorizontalAlign(parseHorizontalAlign(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.midpointTrackers;
                    eventList2.setVerticalAlign(parseVerticalAlign(readText(xmlPullParser)));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // A null result leaves the bitrate unchanged; the max bitrate branch below
                    // does the same.
                    intValue = parseColor(readText(xmlPullParser));
                    if (intValue != null) {
                        this.minBitrate = intValue;
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    intValue = parseColor(readText(xmlPullParser));
                    if (intValue != null) {
                        this.maxBitrate = intValue;
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // The resource constructor consumes this child; a later accepted media file
                    // replaces an earlier one.
                    VastResource resource = new VastResource(xmlPullParser);
                    if (resource.isValid() && resource.hasResource()) {
                        this.mediaFile = resource;
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // Null text leaves skipOffset null; text 5 gives 5.0, and non-numeric text
                    // makes Float.parseFloat throw NumberFormatException out of the constructor.
                    String skipOffsetText = readText(xmlPullParser);
                    if (skipOffsetText != null) {
                        this.skipOffset = Float.parseFloat(skipOffsetText);
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    eventList2 = this.firstQuartileTrackers;
                    eventList2.setVisible(isTrueValue(readText(xmlPullParser)));
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        // Confirms the parser finishes on this element's END_TAG for the caller.
        xmlPullParser.require(3, null, StringDecryptor.decrypt(""));
    }

    /**
     * Null unless a valid media file with a resource was found.
     */
    public VastResource getMediaFile() {
        return this.mediaFile;
    }

    public boolean isInteractive() {
        return this.interactive;
    }

    @Override
    public EventList getStartTrackers() {
        return this.startTrackers;
    }

    @Override
    public Integer getMaxBitrate() {
        return this.maxBitrate;
    }

    @Override
    public EventList getMidpointTrackers() {
        return this.midpointTrackers;
    }

    @Override
    public boolean isScalable() {
        return this.scalable;
    }

    @Override
    public EventList getImpressionTrackers() {
        return this.impressionTrackers;
    }

    @Override
    public boolean isMaintainAspectRatio() {
        return this.maintainAspectRatio;
    }

    @Override
    public Integer getMinBitrate() {
        return this.minBitrate;
    }

    @Override
    public EventList getOtherTrackers() {
        return this.otherTrackers;
    }

    @Override
    public VideoConfig getVideoClicks() {
        return this.videoClicks;
    }

    @Override
    public boolean isSkippable() {
        return this.skippable;
    }

    @Override
    public EventList getCloseTrackers() {
        return this.closeTrackers;
    }

    /**
     * Null when the element was absent; otherwise the value isTrueValue gave.
     */
    @Override
    public Boolean getAllowCollapse() {
        return this.allowCollapse;
    }

    /**
     * Null when the element was absent.
     */
    @Override
    public Float getSkipOffset() {
        return this.skipOffset;
    }

    @Override
    public EventList getCompleteTrackers() {
        return this.completeTrackers;
    }

    @Override
    public EventList getThirdQuartileTrackers() {
        return this.thirdQuartileTrackers;
    }

    @Override
    public EventList getFirstQuartileTrackers() {
        return this.firstQuartileTrackers;
    }
}
