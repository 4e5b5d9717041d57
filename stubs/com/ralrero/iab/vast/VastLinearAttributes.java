// Stand-in for the VAST library's linear-creative attribute interface (not served): the getters VastLinearCreative gives.
package com.ralrero.iab.vast;

import com.ralrero.iab.utils.EventList;
import com.ralrero.iab.vast.model.VideoConfig;

public interface VastLinearAttributes {
    EventList getStartTrackers();

    Integer getMaxBitrate();

    EventList getMidpointTrackers();

    boolean isScalable();

    EventList getImpressionTrackers();

    boolean isMaintainAspectRatio();

    Integer getMinBitrate();

    EventList getOtherTrackers();

    VideoConfig getVideoClicks();

    boolean isSkippable();

    EventList getCloseTrackers();

    Boolean getAllowCollapse();

    Float getSkipOffset();

    EventList getCompleteTrackers();

    EventList getThirdQuartileTrackers();

    EventList getFirstQuartileTrackers();
}
