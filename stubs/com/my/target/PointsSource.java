// Stand-in for myTarget internal PointsSource (not served): the base of the media data (VideoData, AudioData), a u1.
package com.my.target;

public class PointsSource extends com.my.target.u1 {
}
