// Stand-in for myTarget internal InstreamAdPlayer (not served): members its callers use; answers as no ad is served.
package com.my.target.instreamads;

public class InstreamAdPlayer {
}
