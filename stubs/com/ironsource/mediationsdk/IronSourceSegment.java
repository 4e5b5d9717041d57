// Stand-in for ironSource's user segment (not served): passed to the ad-unit managers only.
package com.ironsource.mediationsdk;

public class IronSourceSegment {
}
