// Stand-in for myTarget internal AdSettings (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdSettings {
}
