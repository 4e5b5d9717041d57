// Stand-in for myTarget internal u1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class u1 {
}
