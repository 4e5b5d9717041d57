// Stand-in for myTarget internal PointsSource (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PointsSource {
}
