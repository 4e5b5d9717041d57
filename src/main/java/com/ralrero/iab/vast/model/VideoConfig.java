/*
 * Holds video playback settings read from a configuration element: minimum and maximum durations,
 * four event lists, several boolean flags and a text option. The class overrides readChildren
 * instead of parsing in a constructor and dispatches each child by name to one field. The event
 * lists are final and created empty, applyAttributes fills them, and the getters return those same
 * objects, so callers share them.
 */
package com.ralrero.iab.vast.model;

import android.text.TextUtils;

import java.io.IOException;

import com.ralrero.iab.utils.EventList;
import com.ralrero.iab.vast.VastLog;
import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoConfig extends VastElement {

    private final EventList startEvents = new EventList();
    private final EventList midpointEvents = new EventList();
    private final EventList completeEvents = new EventList();
    private final EventList skipEvents = new EventList();

    /**
     * Both durations stay 0.0 when their child is absent, empty or not parsable as a float.
     */
    private float minDuration = 0.0F;
    private float maxDuration = 0.0F;
    /**
     * Starts true and changes only through setEnabled, since readChildren never touches it.
     */
    private boolean enabled = true;
    private boolean secondToggle = false;
    private boolean firstToggle = false;
    private boolean thirdToggle = false;
    private boolean fourthToggle = false;
    private String textOption;

    public float getMinDuration() {
        return minDuration;
    }

    public float getMaxDuration() {
        return maxDuration;
    }

    public String getTextOption() {
        return textOption;
    }

    public boolean isFirstToggle() {
        return firstToggle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The int widens to float, so a fractional minimum can come only from parsing.
     */
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EventList getStartEvents() {
        return startEvents;
    }

    public boolean isFourthToggle() {
        return fourthToggle;
    }

    public boolean isThirdToggle() {
        return thirdToggle;
    }

    public EventList getMidpointEvents() {
        return midpointEvents;
    }

    public EventList getCompleteEvents() {
        return completeEvents;
    }

    public EventList getSkipEvents() {
        return skipEvents;
    }

    // A failure in one child element is logged and parsing goes on with the next one
    @Override
    protected final void readChildren(final XmlPullParser parser) throws IOException, XmlPullParserException {
        // The parser must be on this element's start tag, and the loop ends on its matching end
        // tag.
        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            try {
                final String name = parser.getName();
                if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    final String s = readText(parser);
                    // An empty or absent text keeps the previous value. For example, text 2.5 sets
                    // minDuration to 2.5F, while text abc throws NumberFormatException, which the
                    // catch logs, leaving the value unchanged.
                    if (!TextUtils.isEmpty(s)) {
                        assert (s != null);
                        minDuration = Float.parseFloat(s);
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    final String s = readText(parser);
                    if (!TextUtils.isEmpty(s)) {
                        assert (s != null);
                        maxDuration = Float.parseFloat(s);
                    }
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // applyAttributes fills the start list from this child, and the next three
                    // branches send their children to their own lists the same way.
                    applyAttributes(parser, startEvents);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    applyAttributes(parser, midpointEvents);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    applyAttributes(parser, completeEvents);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    applyAttributes(parser, skipEvents);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // Each flag takes whatever isTrueValue returns for the text, so a present
                    // child always overwrites the flag, even with false.
                    firstToggle = isTrueValue(readText(parser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    secondToggle = isTrueValue(readText(parser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    // textOption stays null when its child is absent.
                    textOption = readText(parser);
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    thirdToggle = isTrueValue(readText(parser));
                } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                    fourthToggle = isTrueValue(readText(parser));
                } else {
                    skipElement(parser);
                }
            } catch (final Throwable t) {
                // Catching Throwable also covers errors and parser exceptions, so nothing thrown
                // while handling a child leaves the loop. Only next and the two require calls,
                // which sit outside the try, can throw from here.
                VastLog.d(StringDecryptor.decrypt(""), t);
            }
        }
        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }
}
