/*
 * Parses a linear creative. The constructor walks the element's children and stores a title, a
 * list of media files, click trackers, a duration and a map of tracking events, skipping any child
 * it does not recognise. Media files are read from a nested list in their own inner loop, and only
 * entries that MediaFile.isValid accepts are kept. Getters return the stored objects directly, and
 * each is null when its child element was absent.
 */
package com.ralrero.iab.vast.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.ralrero.iab.vast.TrackingEvent;
import com.ralrero.iab.vast.VastLog;
import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents a linear creative
 */
public class Linear extends CreativeElement
{
    private final static String[] supportedNames = new String[] {
            StringDecryptor.decrypt(""),
    };

    private VastTrackers videoClicks;
    private String duration;
    private String title;
    /**
     * -1 means unset; the constructor overwrites it only with a non-negative result from
     * parseHoursMinutesSeconds.
     */
    private int bitrate = -1;

    private EnumMap<TrackingEvent, List<String>> trackingEvents;
    private List<MediaFile> mediaFiles;

    Linear(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super(parser);

        parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));

        int bitrate = parseHoursMinutesSeconds(getAttribute(StringDecryptor.decrypt("")));
        if (bitrate >= 0) {
            this.bitrate = bitrate;
        }

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            final String name = parser.getName();
            if (namesMatch(name, StringDecryptor.decrypt(""))) {
                this.setTitle(readText(parser));
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                parser.require(XmlPullParser.START_TAG, null, StringDecryptor.decrypt(""));
                // A fresh list is built for each nested list element, so if that element appears
                // twice only the last one's files are kept. When none are valid, the result is an
                // empty list, not null.
                List<MediaFile> mediaFiles = new ArrayList<>();
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG)
                        continue;

                    if (namesMatch(parser.getName(), StringDecryptor.decrypt(""))) {
                        MediaFile mediaFile = new MediaFile(parser);
                        if (mediaFile.isValid()) {
                            mediaFiles.add(mediaFile);
                            // A valid file is kept and the loop moves on without calling
                            // skipElement. An invalid file, or a child with another name, falls
                            // through to skipElement below.
                            continue;
                        }
                        // An invalid media file is logged and then skipped
                        VastLog.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    skipElement(parser);
                }
                // The inner loop stops at the nested list's own end tag, and require confirms that
                // before the outer loop continues.
                parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
                this.mediaFiles = mediaFiles;
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                this.videoClicks = new VastTrackers(parser);
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                this.setDuration(readText(parser));
            } else if (namesMatch(name, StringDecryptor.decrypt(""))) {
                TrackingEvents trackingEvents = new TrackingEvents(parser);
                // Only the event map is kept from the parsed TrackingEvents. A second such child
                // replaces the earlier map rather than merging with it.
                this.trackingEvents = trackingEvents.trackingEvents;
            } else {
                skipElement(parser);
            }
        }

        parser.require(XmlPullParser.END_TAG, null, StringDecryptor.decrypt(""));
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return supportedNames;
    }

    public List<MediaFile> getMediaFiles()
    {
        return mediaFiles;
    }

    public int getBitrate()
    {
        return bitrate;
    }

    /**
     * Returns the stored EnumMap itself, so callers see and can change the same lists. The result
     * is null when no tracking child was parsed.
     */
    public Map<TrackingEvent,List<String>> getTrackingEvents()
    {
        return trackingEvents;
    }

    public VastTrackers getVideoClicks()
    {
        return videoClicks;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
