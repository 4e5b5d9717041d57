// Stand-in for the VAST library's tracking event names (not served): the event attribute values of VAST <Tracking>.
package com.ralrero.iab.vast;

public enum TrackingEvent {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, pause, rewind, resume,
    fullscreen, exitFullscreen, expand, collapse, acceptInvitation, acceptInvitationLinear, closeLinear, close, skip,
    progress
}
